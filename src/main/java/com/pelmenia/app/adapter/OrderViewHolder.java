/*
 * Holds the product-name and quantity text views of one order row, together with the
 * OrderItemAdapter passed at construction.
 */
package com.pelmenia.app.adapter;

import android.widget.TextView;

class OrderViewHolder {
	TextView productNameText;
	TextView quantityText;
	final OrderItemAdapter adapter;
	OrderViewHolder(OrderItemAdapter adapter) {
		this.adapter = adapter;
	}
}
