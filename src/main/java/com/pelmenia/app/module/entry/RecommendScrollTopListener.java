/*
 * Scrolls the recommendation list smoothly back to its first row when the header's back-style
 * control is clicked.
 */
package com.pelmenia.app.module.entry;

import com.pelmenia.base.OnBackClickListener;

class RecommendScrollTopListener implements OnBackClickListener {
    final RecommendEntryActivity activity;

    RecommendScrollTopListener(RecommendEntryActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick() {
        activity.listView.smoothScrollToPosition(0);
    }
}
