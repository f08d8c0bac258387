/*
 * Holds one HOT-mode product row's views, including the sold-amount text, for reuse.
 */
package com.pelmenia.app.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class HotViewHolder {
	LinearLayout tagLayout;
	ImageView logoView;
	TextView nameView;
	TextView saleView;
	TextView describeView;
}
