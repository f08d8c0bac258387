/*
 * Advances page by one, asks StoreAddressListActivity for more stores, and clears the loading
 * state. StoreListLoadMoreCallback decrements page when a response fails its code check.
 */
package com.pelmenia.app.module.store;

class StoreAddressListLoadTask implements Runnable {
    final StoreAddressListLoadListener listener;

    StoreAddressListLoadTask(StoreAddressListLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.activity.page = this.listener.activity.page + 1;
        this.listener.activity.loadMoreAddresses();
        this.listener.activity.refreshLayout.setLoading(false);
    }
}
