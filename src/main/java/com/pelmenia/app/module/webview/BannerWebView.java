/*
 * Shows a banner page in a WebView, lets the page send back share details through a JavaScript
 * bridge, and passes telephone and native links to a Handler. initListeners finds the views,
 * configures the WebView and reads bannerUrl, and loadData then loads that url, so it must run
 * after initListeners. Several fields are package-private because the listeners and clients in
 * this package read and write them.
 */
package com.pelmenia.app.module.webview;

import android.os.Handler;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.pelmenia.app.GuanaiApp;
import com.pelmenia.app.R;
import com.pelmenia.app.model.WebShareContent;
import com.pelmenia.app.util.ViewUtils;
import com.pelmenia.base.BaseActivity;
import com.pelmenia.base.HeaderLayout;
import com.umeng.analytics.MobclickAgent;

public class BannerWebView extends BaseActivity
{

    WebView webView;
    HeaderLayout headerLayout;

    String bannerUrl;
    ProgressBar progressBar;
    /**
     * Set by ShareJsInterface from the page's JSON and reset to null by BannerWebViewClient on
     * every page finish, so details from an earlier page are dropped.
     */
    WebShareContent shareContent;
    /**
     * Starts empty rather than null, so the share fallback has text before any title arrives.
     */
    String title = "";

    /**
     * Built during construction, so it binds to the thread creating the activity;
     * BannerWebViewClient posts delayed url messages to it.
     */
    Handler handler = new BannerHandler(this);

    @Override
    public void initArguments() {
        setContentView(R.layout.layout_webview);
    }

    @Override
    public void initListeners() {

        headerLayout = (HeaderLayout) findViewById(R.id.header_title);
        webView = (WebView) findViewById(R.id.webView);


        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // Page scripts reach ShareJsInterface under the name "share", and that is how
        // receivedShareContent gets called.
        webView.addJavascriptInterface(new ShareJsInterface(this), "share");
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        bannerUrl = getIntent().getStringExtra("bannerUrl");
        progressBar = (ProgressBar)findViewById(R.id.app_progressbar);
        ViewUtils.show(progressBar);
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
        MobclickAgent.onPageStart( "page_activity_banner" );
        MobclickAgent.onResume(this);
    }

    @Override
    public void initViews()
    {

    }

    @Override
    public void loadData() {
        webView.loadUrl(bannerUrl);
        webView.setWebViewClient(new BannerWebViewClient(this));
        webView.setWebChromeClient(new BannerChromeClient(this));
    }

    @Override
    public void initViewData() {
        headerLayout.setOnLeftImageViewClickListener(new BannerBackListener(this));
        headerLayout.setOnRightImageViewClickListener(new BannerShareListener(this));
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();

        MobclickAgent.onPageEnd( "page_activity_banner" );
        MobclickAgent.onPause(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Resets the application-wide tag to "App" when this screen is destroyed.
        GuanaiApp.getInstance().setAppTag("App");

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key steps through page history first and closes the activity only when there is
        // none; either way the key is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBackInWebView();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    private void goBackInWebView() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }
}
