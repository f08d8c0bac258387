package com.pelmenia.app.module.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Per-row view references for a timeline row without buttons.
 */
class SpecialOrderHolder {
	
	final OrderDetailAdapter adapter;
	
	TextView timeTv;
	TextView timeHmsTv;
	TextView remindTv;
	View topLine;
	View bottomLine;
	ImageView pointImage;
	
	SpecialOrderHolder(OrderDetailAdapter adapter) {
		this.adapter = adapter;
	}
	
}
