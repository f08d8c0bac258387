package com.pelmenia.app.module.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Per-row view references for OrderDetailAdapter, with the same fields as OrderHolder.
 */
class OrderHolderAlt {
	
	final OrderDetailAdapter adapter;
	
	TextView timeText;
	TextView statusText;
	TextView numberText;
	View firstLayout;
	View secondLayout;
	TextView productNameText;
	TextView priceText;
	ImageView productImage;
	
	OrderHolderAlt(OrderDetailAdapter adapter) {
		this.adapter = adapter;
	}
	
}
