/*
 * Back-button handler for ProductDetailActivity that smoothly scrolls its list view to the first
 * position, without finishing the activity.
 */
package com.pelmenia.app.module.store;

import com.pelmenia.base.OnBackClickListener;

class ScrollToTopCallback implements OnBackClickListener {

    final ProductDetailActivity activity;

    ScrollToTopCallback(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        activity.listView.smoothScrollToPosition(0);
    }
}
