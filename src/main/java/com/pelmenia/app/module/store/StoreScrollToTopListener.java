/*
 * Smooth-scrolls StoreDetailActivity's list back to its first item when the OnBackClickListener
 * callback fires.
 */
package com.pelmenia.app.module.store;

import com.pelmenia.base.OnBackClickListener;

class StoreScrollToTopListener implements OnBackClickListener {

    final StoreDetailActivity activity;

    StoreScrollToTopListener(StoreDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        this.activity.listView.smoothScrollToPosition(0);
    }
}
