/*
 * Marks one address in StoreMapListActivity's addressList as selected, clears the flag on all the
 * others, records its shopId, redraws the list and passes the address to selectStore.
 */
package com.pelmenia.app.module.store;

import com.pelmenia.app.model.store.AddressInfo;

class SelectAddressListener implements AddressSelectListener {
    final StoreMapListActivity activity;
    SelectAddressListener(StoreMapListActivity activity) {this.activity = activity;}

    @Override
    public void onAddressSelected(AddressInfo address) {
        for (AddressInfo addressInfo : activity.addressList) { // 实现只要选择一个，其他都变为false
            // Addresses are matched with equals. A null address clears every flag and leaves
            // shopId unchanged, but it still reaches selectStore.
            if (address != null && address.equals(addressInfo)) {
                activity.shopId = address.getShopId();
                addressInfo.setSelect(true);
            } else {
                addressInfo.setSelect(false);
            }
        }
        activity.mapAdapter.notifyDataSetChanged(); // 更新列表内容
        activity.selectStore(address); // 选择该店
    }
}
