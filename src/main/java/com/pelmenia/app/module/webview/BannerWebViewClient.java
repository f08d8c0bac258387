/*
 * Routes link clicks in the banner screen's WebView and prepares share data after each page loads.
 * Same-host links stay in the view with the progress bar shown. Other hosts open through an
 * ACTION_VIEW intent. Phone and native-bridge links go to the activity's handler as a delayed
 * message. When a page finishes, the bar is hidden, the stored share content is cleared and the
 * page's getShareContent script is called.
 */
package com.pelmenia.app.module.webview;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelmenia.app.util.LogUtils;
import com.pelmenia.app.util.ViewUtils;

class BannerWebViewClient extends WebViewClient {
    final BannerWebView activity;

    BannerWebViewClient(BannerWebView activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // "tel:" is matched anywhere in the URL, not just as a prefix, so a query containing it
        // also goes to the handler.
        if (url.indexOf("tel:") < 0 && !url.startsWith("gah://js.native/")) {
            // Only the banner's own site loads here, beside the share bridge; another site opens in
            // the browser, so its pages can neither call the bridge nor send native links.
            if (TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(activity.bannerUrl).getHost())) {
                ViewUtils.show(activity.progressBar);
                view.loadUrl(url);
            } else {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        } else {
            // 电话和原生跳转链接交给 handler 处理
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            Message msg = new Message();
            msg.setData(bundle);
            msg.what = 0;
            // The handler receives what 0 with the link under the "url" key, 300 ms later.
            activity.handler.sendMessageDelayed(msg, 300);
        }

        LogUtils.debug("maple", "url = " + url);

        // Returning true stops the WebView loading the link itself, so same-host pages load only
        // through the explicit loadUrl above.
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);

    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        ViewUtils.hide(activity.progressBar);

        // Cleared first so a page whose script never answers leaves no share content from the
        // previous page.
        activity.shareContent = null;

        activity.webView.loadUrl("javascript:getShareContent(0)");
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);

    }

    @Override
    public void onReceivedError(WebView view, int errorCode,
                                String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
    }
}
