/*
 * On pull-to-refresh, posts a SelectStoreAddressRefreshTask to the refresh layout with no delay,
 * instead of reloading inside onRefresh itself.
 */
package com.pelmenia.app.module.store;

import android.support.v4.widget.SwipeRefreshLayout;

class SelectStoreAddressRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final SelectStoreAddressActivity activity;

    SelectStoreAddressRefreshListener(SelectStoreAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        this.activity.refreshLayout.postDelayed(new SelectStoreAddressRefreshTask(this), 0);
    }
}
