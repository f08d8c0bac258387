/*
 * Makes the tapped store the only selection. It rewrites every entry's select flag, copies that
 * store's address, id and name into the activity, and redraws the list.
 */
package com.pelmenia.app.module.store;

import android.view.View;
import android.widget.AdapterView;

class SelectStoreAddressItemClickListener implements AdapterView.OnItemClickListener {
    final SelectStoreAddressActivity activity;

    SelectStoreAddressItemClickListener(SelectStoreAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // If the list is null, the tap does nothing.
        if (this.activity.addressList != null) {
            // Clearing the other flags keeps at most one entry selected. For position 2 in a list
            // of five, only index 2 ends up true.
            for (int index = 0; index < this.activity.addressList.size(); index++) {
                if (index == position) {
                    this.activity.addressList.get(index).setSelect(true);
                } else {
                    this.activity.addressList.get(index).setSelect(false);
                }
            }
            this.activity.storeAddress = this.activity.addressList.get(
                    position).getAddress();
            this.activity.shopId = this.activity.addressList.get(position)
                    .getShopId();
            this.activity.shopName = this.activity.addressList.get(position)
                    .getShopName();
            // The redraw is needed because AddressListAdapter reads the select flags only in
            // getView.
            this.activity.adapter.notifyDataSetChanged();
        }
    }
}
