package com.pelmenia.app.module.store;

/**
 * Resets paging to page 1, reloads the stores and stops the refresh spinner.
 */
class RefreshRunnable implements Runnable {
    final RefreshListener listener;
    RefreshRunnable(RefreshListener listener){this.listener = listener;}

    @Override
    public void run() {
        listener.activity.page = 1;
        listener.activity.loadStores();
        listener.activity.refreshLayout.setRefreshing(false);
    }
}
