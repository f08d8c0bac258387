package com.pelmenia.app.module.physicalcard;

import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.model.address.Address;
import com.pelmenia.app.model.address.AddressList;
import com.pelmenia.app.util.CommonUtils;

class AddressListCallback extends ApiCallback<AddressList> {

    final PhysicalCardAreaBuyinfoActivity activity;

    AddressListCallback(PhysicalCardAreaBuyinfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int bizCode, AddressList object) {
        this.handleAddressList(bizCode, object);
    }

    /**
     * The current address is kept only if its id appears in the list, and then as the list's own
     * entry, which carries the region names. Otherwise it is replaced by a default address from
     * the list, or by null when none is marked default. The result is always passed to
     * showAddress.
     */
    public void handleAddressList(int bizCode, AddressList object) {
        boolean found = false;
        this.activity.addressList = object.getAddressList();
        if (!CommonUtils.hasItems(object.getAddressList())) {
            this.activity.addressFirstMode = true;
            this.activity.address = null;
        } else {
            this.activity.addressFirstMode = false;


            for (Address address : this.activity.addressList) {
                if (address.getId() == this.activity.address.getId()) {
                    found = true;
                    this.activity.address = address;
                }
            }
        }

        if (!found && !this.activity.addressFirstMode) {
            this.activity.address = null;
            // There is no break here, so when several addresses are marked default the last one
            // wins.
            for (Address address : this.activity.addressList) {
                if (address.isDefault()) {
                    this.activity.address = address;
                }
            }
        }

        this.activity.showAddress(this.activity.address);
    }

}
