package com.pelmenia.app.module.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Per-row view references with a product name but no price field.
 */
class OrderImageHolder {
	
	final OrderDetailAdapter adapter;
	
	TextView timeText;
	TextView statusText;
	TextView numberText;
	View firstLayout;
	View secondLayout;
	TextView productNameText;
	ImageView productImage;
	
	OrderImageHolder(OrderDetailAdapter adapter) {
		this.adapter = adapter;
	}
	
}
