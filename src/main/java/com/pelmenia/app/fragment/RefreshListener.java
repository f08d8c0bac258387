/*
 * Reloads the home page on pull-to-refresh. IndexDataCallback.onFinish later closes the refresh
 * indicator.
 */
package com.pelmenia.app.fragment;

import com.pelmenia.base.view.OnRefreshListener;

class RefreshListener implements OnRefreshListener {
    private final HomeFragment fragment;

    RefreshListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.loadData();

    }
}
