/*
 * Holds the views of one OrderDetailAdapter row: the date and time texts, the reminder, the
 * timeline lines and point, and the check-path and cancel-booking texts.
 */
package com.pelmenia.app.module.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class OrderHolder {
	
	final OrderDetailAdapter adapter;
	
	TextView timeTv;
	TextView timeHmsTv;
	TextView remindTv;
	View topLine;
	View bottomLine;
	TextView checkPathTv;
	TextView cancelBookingTv;
	ImageView pointImage;
	
	OrderHolder(OrderDetailAdapter adapter) {
		this.adapter = adapter;
	}
	
}
