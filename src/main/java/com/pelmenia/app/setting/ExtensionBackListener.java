/*
 * Back-arrow handler for ExtensionActivity that finishes the activity without submitting anything.
 */
package com.pelmenia.app.setting;

import com.pelmenia.base.OnLeftImageViewClickListener;

class ExtensionBackListener implements OnLeftImageViewClickListener {

    final ExtensionActivity activity;

    ExtensionBackListener(ExtensionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        activity.finish();
    }
}
