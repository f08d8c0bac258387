/*
 * Opens CancleBookingActivity from the adapter's activity when tapped. It passes no extras, so
 * that screen receives no booking identity from this click.
 */
package com.pelmenia.app.module.order;

import android.content.Intent;
import android.view.View;

class CancelBookingClickListener implements View.OnClickListener {
	
	final OrderDetailAdapter adapter;
	
	CancelBookingClickListener(OrderDetailAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity, CancleBookingActivity.class);
		adapter.activity.startActivity(intent);
	}
	
}
