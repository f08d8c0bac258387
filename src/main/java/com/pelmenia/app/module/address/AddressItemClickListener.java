/*
 * Row click handler for AddressAdapter that reports the row's Address to the adapter's
 * AddressActionListener.
 */
package com.pelmenia.app.module.address;

import android.view.View;

import com.pelmenia.app.model.address.Address;

class AddressItemClickListener implements View.OnClickListener {
    final AddressAdapter adapter;
    final Address address;

    AddressItemClickListener(AddressAdapter addressAdapter,
                             Address address) {
        this.adapter = addressAdapter;
        this.address = address;
    }

    @Override
    public void onClick(View view) {
        // Reads the listener from the adapter at click time. A null listener passed to the adapter
        // would fail here.
        adapter.listener.onAddressSelected(this.address);
    }
}
