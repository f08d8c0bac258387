/*
 * Opens the page whose address arrives in the intent's "contact" extra, under a fixed header
 * label. The Jump clients and listeners handle title tracking and sharing. Both the back key and
 * the header's back icon go through goBackInWebView, so web history is unwound before the activity
 * closes.
 */
package com.pelmenia.app.module.webview;

import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.pelmenia.app.R;
import com.pelmenia.app.util.ViewUtils;
import com.pelmenia.base.BaseActivity;
import com.pelmenia.base.HeaderLayout;

/**
 * @Title: 活动跳转 指定跳转界面
 * @Package com.pelmenia.app.module.webview
 */
public class JumpWebView extends BaseActivity
{
    private WebView webView;
    private HeaderLayout headerLayout;
    /**
     * The starting address; JumpShareListener shares this value, not later pages, which is why it
     * is package-private.
     */
    String url;

    ProgressBar progressBar;

    String title = "";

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
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // The url is read from the extra named "contact", the same key BaseWebView uses for its
        // mode.
        url = getIntent().getStringExtra("contact");
        progressBar = (ProgressBar)findViewById(R.id.app_progressbar);
        ViewUtils.show(progressBar);
    }



    @Override
    public void loadData() {
        headerLayout.setMidText("今日特惠");
        // Depends on initListeners having set url and webView first.
        webView.loadUrl(url);

        webView.setWebViewClient(new JumpWebViewClient(this));
        webView.setWebChromeClient(new JumpChromeClient(this));
    }

    @Override
    public void initViewData() {
        headerLayout.setOnLeftImageViewClickListener(new JumpBackListener(this));
        headerLayout.setOnRightImageViewClickListener(new JumpShareListener(this));

    }

    @Override
    public void initViews() {

    }


    @Override
    public void onPause() {
        super.onPause();

        webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        webView.onResume();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBackInWebView();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Package-private so JumpBackListener can share this logic with the back key.
     */
    final void goBackInWebView() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

}
