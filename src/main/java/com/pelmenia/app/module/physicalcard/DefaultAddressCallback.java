/*
 * Handles the address-list reply for the buy-info screen. It stores the list on the activity and
 * selects and shows the first address marked default.
 */
package com.pelmenia.app.module.physicalcard;

import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.model.address.Address;
import com.pelmenia.app.model.address.AddressList;
import com.pelmenia.app.util.CommonUtils;

class DefaultAddressCallback extends ApiCallback<AddressList> {

    final PhysicalCardAreaBuyinfoActivity activity;

    DefaultAddressCallback(PhysicalCardAreaBuyinfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int bizCode, AddressList object) {
        this.handleDefaultAddress(bizCode, object);
    }

    public void handleDefaultAddress(int bizCode, AddressList object) {
        // This method only ever sets addressFirstMode to true, and only when the list has items;
        // it never resets the flag.
        if (CommonUtils.hasItems(object.getAddressList())) {
            this.activity.addressFirstMode = true;
        }

        this.activity.addressList = object.getAddressList();
        // The loop stops at the first default entry. If none is default, address and the displayed
        // address stay as they were.
        for (Address address : this.activity.addressList) {
            if (address.isDefault()) {
                this.activity.address = address;
                this.activity.showAddress(address);
                break;
            }
        }

    }

}
