package com.pelmenia.app.module.store;

import com.pelmenia.app.model.store.AddressInfo;

/**
 * The interface Address select listener.
 *
 */
public interface AddressSelectListener {

    /**
     * On address selected.
     *
     * @param address the address
     */
    public void onAddressSelected(AddressInfo address);

}
