/*
 * Caches the child views of one store-address row, looked up once per inflated row in
 * StoreAddressAdapter.getView. The divider is visible only on the row at position 0.
 */
package com.pelmenia.app.module.store;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

class StoreAddressViewHolder {
	View divider = null;
	TextView storeNameText = null;
	TextView distanceText = null;
	TextView businessHoursText = null;
	TextView addressText = null;
	LinearLayout carParkLayout;
	TextView carParkText = null;
	LinearLayout subwayLayout;
	TextView subwayText = null;
	LinearLayout busLayout;
	TextView busText = null;
}
