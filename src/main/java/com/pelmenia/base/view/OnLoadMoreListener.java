/*
 * Fired once per load, since the list keeps loadingMore set until onLoadMoreComplete or
 * onNoMoreData.
 */
package com.pelmenia.base.view;

/**
 * Called when a PullRefreshListView that can load more is scrolled to its end.
 */
public interface OnLoadMoreListener {
    void onLoadMore();
}
