/*
 * On pull-to-refresh, posts a StoreAddressListRefreshTask to the refresh layout's queue with no
 * delay, rather than reloading inside onRefresh.
 */
package com.pelmenia.app.module.store;

import android.support.v4.widget.SwipeRefreshLayout;

class StoreAddressListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final StoreAddressListActivity activity;

    StoreAddressListRefreshListener(StoreAddressListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        this.activity.refreshLayout.postDelayed(new StoreAddressListRefreshTask(this), 0);
    }
}
