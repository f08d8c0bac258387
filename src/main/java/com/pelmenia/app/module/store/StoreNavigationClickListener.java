/*
 * Opens the hospital-address screen for one row of StoreAddressAdapter. It passes 1, the adapter's
 * CompanyBean and the AddressInfo at the captured position. The adapter's context is cast to
 * Activity, so it must be one.
 */
package com.pelmenia.app.module.store;

import android.app.Activity;
import android.view.View;

import com.pelmenia.app.module.IntentNavigator;

class StoreNavigationClickListener implements View.OnClickListener {

    final StoreAddressAdapter adapter;
    final int position;

    StoreNavigationClickListener(StoreAddressAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        IntentNavigator.startHospitalAddress((Activity) this.adapter.context, 1, this.adapter.companyBean, this.adapter.addressList.get(this.position));
    }
}
