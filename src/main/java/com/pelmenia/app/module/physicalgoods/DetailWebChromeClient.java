/*
 * Chrome client for the detail screen's web view. It keeps the activity reference but adds no
 * behaviour; the title callback only defers to the default.
 */
package com.pelmenia.app.module.physicalgoods;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class DetailWebChromeClient extends WebChromeClient {

    final PhysicalGoodsDetailActivity activity;

    DetailWebChromeClient(PhysicalGoodsDetailActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }

}
