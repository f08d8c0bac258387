package com.pelmenia.app.module.store;

/**
 * Resets paging to page 1, starts the progress dialog and stops the refresh spinner.
 */
class RefreshRunnable implements Runnable {
    final RefreshListener listener;
    RefreshRunnable(RefreshListener listener){this.listener = listener;}

    @Override
    public void run() {
        listener.activity.page = 1;
        listener.activity.createProgressDialog();
        listener.activity.refreshLayout.setRefreshing(false);
    }
}
