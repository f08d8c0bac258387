package com.pelmenia.app.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Cached views of one area row, stored as that row's tag by AreaAdapter.
 */
class AreaViewHolder {
	LinearLayout layout;
	TextView nameView;
}
