/*
 * Lets an address list adapter refresh AddressListActivity by running its loadData again, which
 * shows the progress bar and fetches the list anew.
 */
package com.pelmenia.app.module.address;

class AddressReloadListener implements AddressRefreshListener {
    final AddressListActivity activity;

    AddressReloadListener(AddressListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.loadData();
    }
}
