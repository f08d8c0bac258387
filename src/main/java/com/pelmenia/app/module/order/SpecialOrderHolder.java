package com.pelmenia.app.module.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Per-row view references for a special order row; it has no product name or price fields.
 */
class SpecialOrderHolder {
	
	final OrderDetailAdapter adapter;
	
	TextView timeText;
	TextView statusText;
	TextView numberText;
	View firstLayout;
	View secondLayout;
	ImageView productImage;
	
	SpecialOrderHolder(OrderDetailAdapter adapter) {
		this.adapter = adapter;
	}
	
}
