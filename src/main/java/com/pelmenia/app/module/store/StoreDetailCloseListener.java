/*
 * Finishes StoreDetailActivity when its OnRightClickListener callback fires.
 */
package com.pelmenia.app.module.store;

import com.pelmenia.base.OnRightClickListener;

class StoreDetailCloseListener implements OnRightClickListener {

    final StoreDetailActivity activity;

    StoreDetailCloseListener(StoreDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        this.activity.finish();
    }
}
