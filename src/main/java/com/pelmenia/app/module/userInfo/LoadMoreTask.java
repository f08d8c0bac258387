/*
 * Runs one load-more step. It advances pageIndex before calling loadMoreList, so the request asks
 * for the next page, then clears the layout's loading flag.
 */
package com.pelmenia.app.module.userInfo;

class LoadMoreTask implements Runnable {
    final CheckupLoadListener listener;

    LoadMoreTask(CheckupLoadListener listener) {
        this.listener = listener;
    }
    @Override
    public void run() {
        listener.activity.pageIndex++;
        listener.activity.loadMoreList();
        listener.activity.refreshLayout.setLoading(false);
    }
}
