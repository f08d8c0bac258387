/*
 * Opens HospitalAddressActivity with type 2 and the longitude and latitude of the order at the row
 * position captured at construction. The shop name and address extras are taken from the adapter's
 * orderTime and orderNumber fields at click time. The position must still be valid in
 * adapter.orders when the tap arrives.
 */
package com.pelmenia.app.module.order;

import android.content.Intent;
import android.view.View;

import com.pelmenia.app.module.hospital.HospitalAddressActivity;

class ShopLocationClickListener implements View.OnClickListener {
	
	final OrderDetailAdapter adapter;
	final int position;
	
	ShopLocationClickListener(OrderDetailAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity, HospitalAddressActivity.class);
		intent.putExtra("type", 2);
		intent.putExtra("longitude", adapter.orders.get(position).getLongitude());
		intent.putExtra("latitude", adapter.orders.get(position).getLatitude());
		intent.putExtra("shopName", adapter.orderTime);
		intent.putExtra("shopAddress", adapter.orderNumber);
		adapter.activity.startActivity(intent);
	}
	
}
