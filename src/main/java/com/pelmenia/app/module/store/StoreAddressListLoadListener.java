/*
 * On a load-more request, posts a StoreAddressListLoadTask to the refresh layout with no delay, so
 * it runs after this callback returns.
 */
package com.pelmenia.app.module.store;

import com.pelmenia.base.pelmenia.base.refreshlayout.OnLoadListener;

class StoreAddressListLoadListener implements OnLoadListener {
    final StoreAddressListActivity activity;

    StoreAddressListLoadListener(StoreAddressListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoad() {
        this.activity.refreshLayout.postDelayed(new StoreAddressListLoadTask(this), 0);
    }
}
