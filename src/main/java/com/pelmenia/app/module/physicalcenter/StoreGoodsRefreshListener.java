/*
 * On pull-to-refresh, requests the store's products again with page 1 and stops the refresh
 * spinner at once; the fragment's own progress bar shows the request instead.
 */
package com.pelmenia.app.module.physicalcenter;

import android.support.v4.widget.SwipeRefreshLayout;

class StoreGoodsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final StoreGoodsFragment fragment;

    StoreGoodsRefreshListener(StoreGoodsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.loadProducts("1");
        fragment.refreshLayout.setRefreshing(false);
    }
}
