/*
 * Checkbox click handler on a delivery-address row. It copies the checkbox state into the address
 * and sends that address to the server as an update.
 */
package com.pelmenia.app.module.address;

import android.view.View;

import com.pelmenia.app.api.GuanaiApi;
import com.pelmenia.app.model.address.Address;

class SetDefaultClickListener implements View.OnClickListener {
    final DeliveryAddressAdapter adapter;
    final Address address;
    final DeliveryAddressViewHolder holder;

    SetDefaultClickListener(DeliveryAddressAdapter addressAdapter,
                            Address address, DeliveryAddressViewHolder viewHolder) {
        this.adapter = addressAdapter;
        this.address = address;
        this.holder = viewHolder;
    }

    @Override
    public void onClick(View view) {
        // The checkbox has already toggled when onClick runs, so isChecked reflects the new state.
        // The local Address object is changed before the request is sent.
        this.address.setDefault(this.holder.defaultCheckBox.isChecked());
        GuanaiApi.updateAddress(address, new SetDefaultCallback(this));
    }
}
