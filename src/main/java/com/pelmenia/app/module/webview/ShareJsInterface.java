/*
 * JavaScript bridge for BannerWebView. The page calls receivedShareContent with JSON, which Gson
 * parses into WebShareContent and stores on the activity for BannerShareListener. These calls
 * arrive on a WebView thread, not the UI thread.
 */
package com.pelmenia.app.module.webview;

import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.pelmenia.app.model.WebShareContent;
import com.pelmenia.app.util.LogUtils;

class ShareJsInterface {
    final BannerWebView activity;

    ShareJsInterface(BannerWebView activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void receivedShareContent(String shareContentJson) {
        LogUtils.debug("js返回结果" + shareContentJson);
        Gson gson = new Gson();
        activity.shareContent = gson.fromJson(shareContentJson, WebShareContent.class);
    }
}
