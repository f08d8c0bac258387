package com.pelmenia.app.module.store;

import android.widget.ImageView;
import android.widget.TextView;

/** Used to reduce calls to findViewById */
class ProductViewHolder {
    /**
     * Holds row views so findViewById runs once per inflated row.
     */
    ImageView logoView = null;
    TextView nameView = null;
    TextView extraView = null;
    TextView priceView = null;
    TextView tipCountView;
}
