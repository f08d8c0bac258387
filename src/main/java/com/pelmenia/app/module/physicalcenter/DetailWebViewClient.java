/*
 * Drives the detail page's WebView. Every link the page tries to follow is handled by the app
 * instead of loading in place. The activity's progress bar is shown when a page starts and hidden
 * when it finishes or fails with a load or SSL error.
 */
package com.pelmenia.app.module.physicalcenter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelmenia.app.module.IntentNavigator;
import com.pelmenia.app.module.webview.JumpWebView;

class DetailWebViewClient extends WebViewClient {

    private final PhysicalCenterDetailActivity2 activity;

    DetailWebViewClient(PhysicalCenterDetailActivity2 physicalCenterDetailActivity2) {
        this.activity = physicalCenterDetailActivity2;
    }

    @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {

        // Any URL containing "tel:" anywhere, not only at the start, triggers the dialer, which is
        // started without the URL itself.
        if (url.indexOf("tel:") >= 0) {
            IntentNavigator.dialPhone(activity);
        } else {// jump to other web
            Intent intent = new Intent(activity, JumpWebView.class);
            intent.putExtra("contact", String.valueOf(url));
            activity.startActivity(intent);
        }
        // Returning true tells the WebView not to load the URL itself, so links always leave this
        // page for the dialer or JumpWebView.
        return true;
    }

    @Override public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);

    }

    @Override public void onReceivedError(WebView view, int errorCode, String description,
                                          String failingUrl) {
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.progressBar.setVisibility(View.GONE);
    }
}
