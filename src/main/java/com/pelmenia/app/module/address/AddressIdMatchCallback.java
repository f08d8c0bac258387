/*
 * After a new address is saved, reloads AddressPickActivity's list and returns the address whose
 * id matches as the picker's result.
 */
package com.pelmenia.app.module.address;

import android.app.Activity;

import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.model.address.Address;
import com.pelmenia.app.model.address.AddressList;
import com.pelmenia.app.util.ViewUtils;

class AddressIdMatchCallback extends ApiCallback<AddressList> {
    final AddressPickActivity activity;
    final String addressId;

    AddressIdMatchCallback(AddressPickActivity activity, String addressId) {
        this.activity = activity;
        this.addressId = addressId;
    }

    @Override
    public void onSuccess(int statusCode, AddressList data) {
        selectMatchingAddress(statusCode, data);
    }

    public void selectMatchingAddress(int statusCode, AddressList data) {
        activity.addresses = data.getAddressList();
        activity.adapter.setAddresses(activity.addresses);

        for (Address address : activity.addresses) {
            // The id is parsed on each pass through the loop. So a null or non-numeric id throws
            // NumberFormatException only when the list has entries. For example, "42" picks the
            // address with id 42, and break stops at the first match.
            if (address.getId() == Integer.parseInt(addressId)) {
                activity.setResult(Activity.RESULT_OK, activity.getIntent().putExtra("address", address));
                activity.finish();
                break;
            }
        }

        ViewUtils.hide(activity.progressBar);
    }
}
