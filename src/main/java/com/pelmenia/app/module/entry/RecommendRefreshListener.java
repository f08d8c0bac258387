/*
 * Sets the page counter back to 1 and reloads the first page when the user pulls the list to
 * refresh.
 */
package com.pelmenia.app.module.entry;

import com.pelmenia.base.view.OnRefreshListener;

class RecommendRefreshListener implements OnRefreshListener {

    final RecommendEntryActivity activity;

    RecommendRefreshListener(RecommendEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.page = 1;
        activity.loadFirstPage();
    }
}
