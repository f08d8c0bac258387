/*
 * Callback that DeliveryAddressAdapter's delete and set-default flows call on the host after the
 * server request returns successfully.
 */
package com.pelmenia.app.module.address;

public abstract interface AddressRefreshListener {
    public abstract void onRefresh();
}
