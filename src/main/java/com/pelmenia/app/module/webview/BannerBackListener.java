/*
 * Closes BannerWebView when the header's left icon is tapped, without stepping back through the
 * page history.
 */
package com.pelmenia.app.module.webview;

import com.pelmenia.base.OnRightClickListener;

class BannerBackListener implements OnRightClickListener {
    final BannerWebView activity;

    BannerBackListener(BannerWebView activity) {
        this.activity = activity;
    }
    @Override
    public void onClick() {
        activity.finish();
    }
}
