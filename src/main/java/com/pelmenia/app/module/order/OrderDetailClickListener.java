/*
 * Asks the hosting OrderDetailActivity to show its pay-channel dialog. The adapter's activity must
 * be an OrderDetailActivity, or the cast throws.
 */
package com.pelmenia.app.module.order;

import android.view.View;

class OrderDetailClickListener implements View.OnClickListener {
	
	final OrderDetailAdapter adapter;
	
	OrderDetailClickListener(OrderDetailAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {
		((OrderDetailActivity)adapter.activity).showPayChannelDialog();
	}
	
}
