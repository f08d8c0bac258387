/*
 * On pull-to-refresh, re-queries page 1 and stops the swipe spinner at once; refreshStores shows
 * the fragment's own progress bar until the reply.
 */
package com.pelmenia.app.module.physicalcenter;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * 下拉刷新。
 */
class StoreRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final PhysicalCenterFragment fragment;

    StoreRefreshListener(PhysicalCenterFragment physicalCenterFragment) {
        this.fragment = physicalCenterFragment;
    }

    @Override public void onRefresh() {
        fragment.refreshStores();
        fragment.refreshLayout.setRefreshing(false);
    }
}
