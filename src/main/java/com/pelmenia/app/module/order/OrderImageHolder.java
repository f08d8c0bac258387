package com.pelmenia.app.module.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Per-row view references of a timeline row with a pay button.
 */
class OrderImageHolder {
	
	final OrderDetailAdapter adapter;
	
	TextView timeTv;
	TextView timeHmsTv;
	TextView remindTv;
	View topLine;
	View bottomLine;
	TextView goPayTv;
	ImageView pointImage;
	
	OrderImageHolder(OrderDetailAdapter adapter) {
		this.adapter = adapter;
	}
	
}
