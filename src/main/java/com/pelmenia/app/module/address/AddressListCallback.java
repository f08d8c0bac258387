/*
 * API callback that takes a successful address-list response. It stores the list on
 * AddressListActivity, pushes it into that activity's adapter, and hides the progress bar.
 */
package com.pelmenia.app.module.address;

import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.model.address.AddressList;
import com.pelmenia.app.util.ViewUtils;

class AddressListCallback extends ApiCallback<AddressList> {
    AddressListCallback(AddressListActivity addressListActivity) {
        this.activity = addressListActivity;
    }

    final AddressListActivity activity;

    public void onAddressListLoaded(int statusCode, AddressList addressList) {
        // The activity field and the adapter end up holding the same list reference. A null list
        // from the response leaves the adapter showing zero rows.
        this.activity.addresses = addressList.getAddressList();
        this.activity.adapter.setAddresses(this.activity.addresses);
        // The bar is hidden only on this success path.
        ViewUtils.hide(this.activity.progressBar);
    }

    @Override
    public void onSuccess(int statusCode, AddressList response) {
        onAddressListLoaded(statusCode, response);
    }
}
