/*
 * Resets page to 1, asks the activity to reload its addresses, then stops the refresh spinner.
 * Later load-more tasks count up from this page.
 */
package com.pelmenia.app.module.store;

class SelectStoreAddressRefreshTask implements Runnable {
    final SelectStoreAddressRefreshListener listener;

    SelectStoreAddressRefreshTask(SelectStoreAddressRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.activity.page = 1;
        this.listener.activity.loadAddresses();
        this.listener.activity.refreshLayout.setRefreshing(false);
    }
}
