/*
 * WebViewClient for PhysicalCardIntoduceAcitivity whose onPageFinished override only calls the
 * WebViewClient default, so pages load as they would with the stock client.
 */
package com.pelmenia.app.module.physicalcard;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class IntroWebViewClient extends WebViewClient
{

    final PhysicalCardIntoduceAcitivity activity;

    IntroWebViewClient(PhysicalCardIntoduceAcitivity physicalcardintoduceacitivity)
    {
        activity = physicalcardintoduceacitivity;
    }

    public void onPageFinished(WebView webview, String url)
    {
        super.onPageFinished(webview, url);
    }
}
