/*
 * Advances the activity's page counter and then asks it to load that page when the list reaches
 * its end.
 */
package com.pelmenia.app.module.entry;

import com.pelmenia.base.view.OnLoadMoreListener;

class RecommendLoadMoreListener implements OnLoadMoreListener {
    final RecommendEntryActivity activity;

    RecommendLoadMoreListener(RecommendEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        activity.page++;
        activity.loadNextPage();
    }
}
