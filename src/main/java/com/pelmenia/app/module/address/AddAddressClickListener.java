/*
 * Click handler that DeliveryAddressAdapter attaches to each row's edit view. It logs an analytics
 * event and then opens the address modify screen for the address captured when the row was bound.
 */
package com.pelmenia.app.module.address;

import android.view.View;

import com.pelmenia.app.model.address.Address;
import com.pelmenia.app.module.IntentNavigator;
import com.umeng.analytics.MobclickAgent;

class AddAddressClickListener implements View.OnClickListener {
    AddAddressClickListener(DeliveryAddressAdapter addressAdapter,
                            Address address) {
        this.adapter = addressAdapter;
        this.address = address;
    }

    final DeliveryAddressAdapter adapter;
    final Address address;

    @Override
    public void onClick(View view) {
        MobclickAgent.onEvent(this.adapter.activity, "click_deliveryaddlist_add");
        // The adapter's activity is the launching context. The "101" string is forwarded unchanged
        // to the navigator.
        IntentNavigator.startAddressModify(adapter.activity, this.address,
                "101");
    }
}
