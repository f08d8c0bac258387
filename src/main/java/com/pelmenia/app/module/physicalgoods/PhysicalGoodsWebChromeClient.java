/*
 * Chrome client for the goods web fragment's web view. It holds the fragment, but its title
 * callback only defers to the default behaviour.
 */
package com.pelmenia.app.module.physicalgoods;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class PhysicalGoodsWebChromeClient extends WebChromeClient {

    final PhysicalGoodsWebFragment host;

    PhysicalGoodsWebChromeClient(PhysicalGoodsWebFragment host) {
        this.host = host;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }

}
