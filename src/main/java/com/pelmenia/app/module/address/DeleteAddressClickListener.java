/*
 * Click handler on each row's delete view. It asks the adapter to show the delete confirmation
 * dialog and then logs an analytics event.
 */
package com.pelmenia.app.module.address;

import android.view.View;

import com.pelmenia.app.model.address.Address;
import com.umeng.analytics.MobclickAgent;

class DeleteAddressClickListener implements View.OnClickListener {
    DeleteAddressClickListener(DeliveryAddressAdapter addressAdapter,
                               Address address) {
        this.adapter = addressAdapter;
        this.address = address;
    }

    final DeliveryAddressAdapter adapter;
    final Address address;

    @Override
    public void onClick(View view) {
        // Nothing is deleted yet. The request is sent only if the user confirms in the dialog that
        // confirmDelete shows.
        adapter.confirmDelete(address);
        MobclickAgent.onEvent(this.adapter.activity, "click_deliveryaddlist_delete");
    }
}
