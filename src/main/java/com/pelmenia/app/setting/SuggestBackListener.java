/*
 * Back-arrow handler for SuggestActivity that finishes it, discarding any typed text.
 */
package com.pelmenia.app.setting;

import com.pelmenia.base.OnLeftImageViewClickListener;

class SuggestBackListener implements OnLeftImageViewClickListener {

    final SuggestActivity activity;

    SuggestBackListener(SuggestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        activity.finish();
    }
}
