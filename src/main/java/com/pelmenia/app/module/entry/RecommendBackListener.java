/*
 * Finishes the recommendation screen when the header's right-side control is clicked.
 */
package com.pelmenia.app.module.entry;

import com.pelmenia.base.OnRightClickListener;

class RecommendBackListener implements OnRightClickListener {
    final RecommendEntryActivity activity;

    RecommendBackListener(RecommendEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        activity.finish();
    }
}
