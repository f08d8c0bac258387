/*
 * Finishes StoreAddressListActivity, which closes the store list screen, when its
 * OnRightClickListener callback fires.
 */
package com.pelmenia.app.module.store;

import com.pelmenia.base.OnRightClickListener;

class StoreAddressListCloseListener implements OnRightClickListener {

    final StoreAddressListActivity activity;

    StoreAddressListCloseListener(StoreAddressListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        this.activity.finish();
    }
}
