/*
 * On a load-more request, posts a SelectStoreAddressLoadTask to the refresh layout with no delay,
 * so the work runs after the current callback returns.
 */
package com.pelmenia.app.module.store;

import com.pelmenia.base.pelmenia.base.refreshlayout.OnLoadListener;

class SelectStoreAddressLoadListener implements OnLoadListener {
    final SelectStoreAddressActivity activity;

    SelectStoreAddressLoadListener(SelectStoreAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoad() {
        this.activity.refreshLayout.postDelayed(new SelectStoreAddressLoadTask(this), 0);
    }
}
