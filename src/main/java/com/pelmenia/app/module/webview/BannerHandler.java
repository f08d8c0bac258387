/*
 * Handles the delayed messages that BannerWebViewClient posts. A message with what 0 carries a
 * "url" entry in its data bundle, which is passed to IntentNavigator.handleUrl along with the
 * activity and its WebView.
 */
package com.pelmenia.app.module.webview;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.pelmenia.app.module.IntentNavigator;

class BannerHandler extends Handler {
    final BannerWebView activity;

    BannerHandler(BannerWebView activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if(msg.what == 0) {
            Bundle data = msg.getData();
            String url = data.getString("url");
            IntentNavigator.handleUrl(activity, url, activity.webView);
        }
    }
}
