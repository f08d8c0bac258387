/*
 * Chrome client for the detail web page; the title callback only passes the received title to the
 * default WebChromeClient handling, and the activity given at construction is kept in a field.
 */
package com.pelmenia.app.module.physicalcenter;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class DetailWebChromeClient extends WebChromeClient {

    private final PhysicalCenterDetailActivity2 activity;

    DetailWebChromeClient(PhysicalCenterDetailActivity2 physicalCenterDetailActivity2) {
        this.activity = physicalCenterDetailActivity2;
    }

    @Override public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }
}
