/*
 * Opens OrderDetailActivity for the tapped special order, passing its booking id and booking
 * status. It reads the fragment's current specialOrders list when the tap happens, so the row maps
 * to the list as the callbacks last filled it.
 */
package com.pelmenia.app.module.order;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pelmenia.app.util.CommonUtils;

class SpecialOrderItemClickListener implements AdapterView.OnItemClickListener {
	
	final SpecialOrdersFragment fragment;
	
	SpecialOrderItemClickListener(SpecialOrdersFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(fragment.fatherActivity,
				OrderDetailActivity.class);
		// position is offset by one for the list header
		intent.putExtra("bookingId", fragment.specialOrders.get(position - 1).getBookingId());
		intent.putExtra("bookingStatus", fragment.specialOrders.get(position - 1).getBookingStatus());
		CommonUtils.startIntent(fragment.fatherActivity, intent, null);
	}
	
}
