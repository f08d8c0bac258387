/*
 * On swipe-to-refresh, posts a RefreshRunnable to refreshLayout with zero delay; that runnable
 * reloads the stores from the first page.
 */
package com.pelmenia.app.module.store;

import android.support.v4.widget.SwipeRefreshLayout;

class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final StoreMapListActivity activity;
    RefreshListener(StoreMapListActivity activity) {this.activity = activity;}
    @Override
    public void onRefresh() {
        activity.refreshLayout.postDelayed(new RefreshRunnable(this), 0);
    }
}
