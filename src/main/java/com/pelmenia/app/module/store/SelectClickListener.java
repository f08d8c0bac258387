/*
 * Forwards a row's button click to the adapter's selectListener with that row's AddressInfo;
 * nothing happens when no listener is set.
 */
package com.pelmenia.app.module.store;

import android.view.View;

import com.pelmenia.app.model.store.AddressInfo;

class SelectClickListener implements View.OnClickListener {
    final StoreMapListAdapter adapter;
    final AddressInfo info;

    SelectClickListener(StoreMapListAdapter adapter, AddressInfo info) {this.adapter = adapter;this.info = info;}

    @Override
    public void onClick(View view) {
        if (adapter.selectListener != null)
            adapter.selectListener.onAddressSelected(info);
    }
}
