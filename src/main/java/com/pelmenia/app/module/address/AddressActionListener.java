/*
 * Callback that AddressAdapter's row click invokes with the Address shown in the tapped row.
 */
package com.pelmenia.app.module.address;

import com.pelmenia.app.model.address.Address;

public abstract interface AddressActionListener {
    public abstract void onAddressSelected(Address address);
}
