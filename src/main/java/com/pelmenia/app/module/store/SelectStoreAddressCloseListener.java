/*
 * Finishes SelectStoreAddressActivity, which closes the store-address picker, when its
 * OnRightClickListener callback fires.
 */
package com.pelmenia.app.module.store;

import com.pelmenia.base.OnRightClickListener;

class SelectStoreAddressCloseListener implements OnRightClickListener {

    final SelectStoreAddressActivity activity;

    SelectStoreAddressCloseListener(SelectStoreAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        this.activity.finish();
    }
}
