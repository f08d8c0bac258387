/*
 * Handles a right-click callback from the base library by finishing the held AddressListActivity.
 */
package com.pelmenia.app.module.address;

import com.pelmenia.base.OnRightClickListener;

class AddressListFinishCallback implements OnRightClickListener {
    AddressListFinishCallback(AddressListActivity addressListActivity) {
        this.activity = addressListActivity;
    }

    final AddressListActivity activity;

    @Override
    public void onClick() {
        this.activity.finish();
    }
}
