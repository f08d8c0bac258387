/*
 * Closes BaseWebView from the header's left icon, ignoring web history and the contact mode that
 * the back key checks.
 */
package com.pelmenia.app.module.webview;

import com.pelmenia.base.OnRightClickListener;

class BaseBackListener implements OnRightClickListener {
    final BaseWebView activity;

    BaseBackListener(BaseWebView activity) {
        this.activity = activity;
    }
    @Override
    public void onClick() {
        activity.finish();
    }
}
