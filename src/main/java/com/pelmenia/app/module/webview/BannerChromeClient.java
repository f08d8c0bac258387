/*
 * Chrome client for BannerWebView whose only added behaviour is carrying the page title into the
 * activity. The JavaScript dialog and progress callbacks defer to the default WebChromeClient. The
 * stored title later becomes the share text in BannerShareListener's fallback branch.
 */
package com.pelmenia.app.module.webview;

import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class BannerChromeClient extends WebChromeClient {
    final BannerWebView activity;

    BannerChromeClient(BannerWebView activity) {
        this.activity = activity;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        return super.onJsAlert(view, url, message, result);
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message,
                               JsResult result) {
        return super.onJsConfirm(view, url, message, result);
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message,
                              String defaultValue, JsPromptResult result) {
        return super.onJsPrompt(view, url, message, defaultValue, result);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        activity.title = title;
        activity.setTitle(activity.title);
        // Appending an empty string turns a null title into the text "null" rather than passing
        // null to setMidText.
        activity.headerLayout.setMidText(activity.title + "");
        super.onReceivedTitle(view, title);
    }

}
