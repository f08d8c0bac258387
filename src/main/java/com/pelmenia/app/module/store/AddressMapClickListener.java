/*
 * Opens HospitalAddressActivity for one address row. The Intent carries type 2 with the entry's
 * longitude, latitude, shop name and address as extras. The adapter's Context both builds the
 * Intent and starts the activity.
 */
package com.pelmenia.app.module.store;

import android.content.Intent;
import android.view.View;

import com.pelmenia.app.model.store.AddressInfo;
import com.pelmenia.app.module.hospital.HospitalAddressActivity;

class AddressMapClickListener implements View.OnClickListener{

    final AddressListAdapter adapter;
    final AddressInfo info;

	AddressMapClickListener(AddressListAdapter adapter, AddressInfo info) {
		this.adapter = adapter;
		this.info = info;
	}

	@Override
	public void onClick(View v) {
        /* 导航到地图 */
        Intent intent = new Intent(adapter.context3, HospitalAddressActivity.class);
        intent.putExtra("type", 2);
        intent.putExtra("longitude", info.getLongitude());
        intent.putExtra("latitude",  info.getLatitude());
        intent.putExtra("shopName",  info.getShopName());
		intent.putExtra("shopAddress", info.getAddress());
        adapter.context3.startActivity(intent);
	}
}
