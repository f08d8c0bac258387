/*
 * On pull-to-refresh, reloads page one with the current filters through loadFirstPage. It stops
 * the refresh spinner immediately, and the progress bar then tracks the request.
 */
package com.pelmenia.app.module.physicalspecial;

import android.support.v4.widget.SwipeRefreshLayout;

class PhysicalSpecialRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final PhysicalSpecialActivity activity;

    PhysicalSpecialRefreshListener(PhysicalSpecialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.loadFirstPage();
        activity.refreshLayout.setRefreshing(false);
    }
}
