/*
 * Opens EmptyActivity when tapped and passes the adapter's orderStatusText field as the bookingId
 * extra. The field is read at click time, not when the listener is built.
 */
package com.pelmenia.app.module.order;

import android.content.Intent;
import android.view.View;

class EmptyActivityClickListener implements View.OnClickListener {
	
	final OrderDetailAdapter adapter;
	
	EmptyActivityClickListener(OrderDetailAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity, EmptyActivity.class);
		intent.putExtra("bookingId", adapter.orderStatusText);
		adapter.activity.startActivity(intent);
	}

}
