/*
 * Handles the picker's address fetch. It stores the returned list on AddressPickActivity, hands it
 * to the adapter and hides the progress bar that loadData showed. Unlike AddressIdMatchCallback,
 * it never finishes the activity.
 */
package com.pelmenia.app.module.address;

import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.model.address.AddressList;
import com.pelmenia.app.util.ViewUtils;

class PickListCallback extends ApiCallback<AddressList> {
    final AddressPickActivity activity;

    PickListCallback(AddressPickActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, AddressList data) {
        showAddresses(statusCode, data);
    }

    public void showAddresses(int statusCode, AddressList data) {
        activity.addresses = data.getAddressList();
        activity.adapter.setAddresses(activity.addresses);

        ViewUtils.hide(activity.progressBar);
    }
}
