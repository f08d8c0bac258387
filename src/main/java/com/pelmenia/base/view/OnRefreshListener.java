/*
 * Fired once per refresh, since the list ignores pulls until onRefreshComplete clears refreshing.
 */
package com.pelmenia.base.view;

/**
 * Called when a PullRefreshListView is pulled down far enough and released.
 */
public interface OnRefreshListener {
    void onRefresh();
}
