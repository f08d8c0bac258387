package com.pelmenia.app.module.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Per-row view references for OrderDetailAdapter. The fields start null until the adapter sets
 * them.
 */
class OrderHolder {
	
	final OrderDetailAdapter adapter;
	
	TextView timeText;
	TextView statusText;
	TextView numberText;
	View firstLayout;
	View secondLayout;
	TextView productNameText;
	TextView priceText;
	ImageView productImage;
	
	OrderHolder(OrderDetailAdapter adapter) {
		this.adapter = adapter;
	}
	
}
