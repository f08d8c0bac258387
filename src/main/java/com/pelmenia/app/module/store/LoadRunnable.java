/*
 * Advances StoreMapListActivity to the next page, asks it for more stores, then clears the refresh
 * layout's loading state.
 */
package com.pelmenia.app.module.store;

class LoadRunnable implements Runnable {
    final LoadListener listener;
    LoadRunnable(LoadListener listener){this.listener = listener;}

    @Override
    public void run() {
        listener.activity.page++;
        listener.activity.loadMoreStores();
        listener.activity.refreshLayout.setLoading(false);
    }
}
