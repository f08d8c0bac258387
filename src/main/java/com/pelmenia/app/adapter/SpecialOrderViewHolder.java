/*
 * Fields only, with no constructor or logic: the code that inflates a special order row fills
 * these views once, and later binds read them back without another findViewById.
 */
package com.pelmenia.app.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Cached child views of a special order row, stored as the row's tag.
 */
class SpecialOrderViewHolder {
	TextView productNameView;
	TextView orderStatusView;
	TextView arriveTimeView;
	TextView arriveTimeLabelView;
	TextView storeNameView;
	TextView storeAddressView;
	TextView orderNumberView;
	TextView symbolView;
	TextView priceView;
	TextView securityCodeView;
	LinearLayout securityCodeLayout;
}
