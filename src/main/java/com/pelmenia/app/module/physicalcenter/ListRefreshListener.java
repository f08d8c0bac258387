package com.pelmenia.app.module.physicalcenter;

import android.support.v4.widget.SwipeRefreshLayout;

class ListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final PhysicalCenterListActivity activity;

    ListRefreshListener(PhysicalCenterListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // Reloads the first page, then stops the swipe spinner straight away.
        activity.loadFirstPage();

        activity.refreshLayout.setRefreshing(false);
    }
}
