/*
 * Holds one DETAIL-mode product row's views, so recycled rows skip view lookups.
 */
package com.pelmenia.app.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class DetailViewHolder {
	LinearLayout tagLayout;
	ImageView logoView;
	TextView nameView;
	TextView saleView;
	TextView describeView;
}
