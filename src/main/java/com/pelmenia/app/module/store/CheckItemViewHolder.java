/*
 * Holds the six views of a check-item row, which CheckItemAdapter fills on inflation and switches
 * between the item layout and the banner layout.
 */
package com.pelmenia.app.module.store;

import android.view.View;
import android.widget.TextView;

class CheckItemViewHolder {
    TextView nameView = null;

    TextView descriptionView = null;

    TextView priceView = null;

    TextView bannerView = null;

    View downDivider = null;

    View topDivider = null;
}
