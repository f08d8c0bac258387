/*
 * Returns the address tapped in the picker. It logs the switch event, sets RESULT_OK with the
 * address as the "address" extra on the activity's own intent, and then finishes.
 */
package com.pelmenia.app.module.address;

import android.app.Activity;

import com.pelmenia.app.model.address.Address;
import com.umeng.analytics.MobclickAgent;

class PickAddressListener implements AddressActionListener {

    final AddressPickActivity activity;

    PickAddressListener(AddressPickActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAddressSelected(Address address) {
        MobclickAgent.onEvent(activity.context, "click_deliveryaddcho_switch");
        activity.setResult(Activity.RESULT_OK, activity.getIntent().putExtra("address", address));
        activity.finish();
    }
}
