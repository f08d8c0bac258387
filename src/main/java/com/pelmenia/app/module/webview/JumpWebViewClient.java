/*
 * Decides how each link opened in a JumpWebView is handled. IntentNavigator gets the first chance
 * at the link, and only when it declines does the link load in this same view. The progress bar is
 * shown for that load and hidden again in onPageFinished.
 */
package com.pelmenia.app.module.webview;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelmenia.app.module.IntentNavigator;
import com.pelmenia.app.util.ViewUtils;

/**
 * Phone and native "gah://js.native/" links go to IntentNavigator; every other link loads in the
 * same web view. The progress bar shows while a page loads.
 */
class JumpWebViewClient extends WebViewClient {
    /**
     * Supplies the progress bar this client shows and hides.
     */
    final JumpWebView activity;

    JumpWebViewClient(JumpWebView activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (!IntentNavigator.handleUrl(activity, url, view)) {
            ViewUtils.show(activity.progressBar);
            view.loadUrl(url);
        }
        // Returning true always stops the WebView from loading the link by itself, so the explicit
        // loadUrl above is the only load.
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        ViewUtils.hide(activity.progressBar);
    }
}
