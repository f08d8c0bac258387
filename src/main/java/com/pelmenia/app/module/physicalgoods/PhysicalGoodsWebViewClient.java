/*
 * Web view client for the goods web fragment. It mirrors the detail screen's client but works
 * through the fragment: intents start from the fragment's fatherActivity, and the progress bar is
 * the fragment's own. Links containing "tel:" open the dialer, other links open in JumpWebView,
 * and the page's web view never follows a link itself. The progress bar shows when a page starts
 * and hides when it finishes or fails with a general or SSL error.
 */
package com.pelmenia.app.module.physicalgoods;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelmenia.app.module.IntentNavigator;
import com.pelmenia.app.module.webview.JumpWebView;

class PhysicalGoodsWebViewClient extends WebViewClient {

    final PhysicalGoodsWebFragment host;

    PhysicalGoodsWebViewClient(PhysicalGoodsWebFragment host) {
        this.host = host;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.indexOf("tel:") < 0) {
            // Uses the fragment's fatherActivity as the context, so that field must be set before
            // the first link is tapped.
            Intent intent = new Intent(host.fatherActivity, JumpWebView.class);
            intent.putExtra("contact", String.valueOf(url));
            host.fatherActivity.startActivity(intent);
        } else {
            IntentNavigator.dialPhone(host.fatherActivity);
        }
        // Returning true in both branches stops the embedded page from navigating away.
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        host.progressBar.setVisibility(View.VISIBLE);

    }

    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode,
                                String description, String failingUrl) {
        // Hiding the bar on errors keeps it from spinning forever when a load fails before
        // onPageFinished.
        host.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        host.progressBar.setVisibility(View.GONE);
    }


    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        host.progressBar.setVisibility(View.GONE);
    }


}
