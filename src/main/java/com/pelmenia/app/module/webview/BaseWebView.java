/*
 * Shows one of two fixed pages chosen by the "contact" intent extra. The value "contact" loads
 * AppConfig.consultationUrl and "aboutUs" loads AppConfig.appShowUrl, each under its own header
 * text. Any other value, or none, loads nothing, but the clients are still attached. The same
 * extra also controls the share icon and the back key, so the places that test it must stay in
 * agreement.
 */
package com.pelmenia.app.module.webview;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.pelmenia.app.AppConfig;
import com.pelmenia.app.R;
import com.pelmenia.app.util.ViewUtils;
import com.pelmenia.base.BaseActivity;
import com.pelmenia.base.HeaderLayout;
import com.umeng.analytics.MobclickAgent;

/**
 * @Title: 联系客服，关于我们
 * @Package com.pelmenia.app.module.webview
 */
public class BaseWebView extends BaseActivity
{
    private WebView webView;
    private HeaderLayout headerLayout;
    /**
     * Read once in initListeners; a null or unknown value falls into the else branches of
     * initViewData and goBack.
     */
    private String contact;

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
        // Caching is off, so each visit fetches the page again.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        contact = getIntent().getStringExtra("contact");
        progressBar = (ProgressBar)findViewById(R.id.app_progressbar);
        ViewUtils.show(progressBar);
    }



    @Override
    public void loadData() {
        if(contact != null && "contact".equals(contact)) {
            headerLayout.setMidText("联系客服");
            webView.loadUrl(AppConfig.consultationUrl);
        } else if(contact!=null && "aboutUs".equals(contact)) {
            headerLayout.setMidText("关于我们");
            webView.loadUrl(AppConfig.appShowUrl);
        }

        webView.setWebViewClient(new BaseWebViewClient(this));
        webView.setWebChromeClient(new BaseChromeClient(this));
    }

    @Override
    public void initViewData() {
        headerLayout.setOnLeftImageViewClickListener(new BaseBackListener(this));
        if(contact != null && "aboutUs".equals(contact)) {
            // For "aboutUs" the right icon is hidden with INVISIBLE and gets no listener, and the
            // header keeps its space.
            headerLayout.setRightVisible(View.INVISIBLE);
        } else {
            // Every other mode, including a missing extra, gets the share listener.
            headerLayout.setOnRightImageViewClickListener(new BaseShareListener(this));
        }

    }

    @Override
    public void initViews() {

    }


    @Override
    protected void onResume() {
        super.onResume();
        // These analytics names are used in both modes, since nothing here checks contact.
        MobclickAgent.onPageStart("联系客服");
        MobclickAgent.onEvent(this,"page_mine_hotline");
        MobclickAgent.onResume(this);
        webView.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("联系客服");
        //友盟统计
        MobclickAgent.onPause(this);
        webView.onPause();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    private void goBack() {
        // In contact mode the back key closes the screen at once even if the page has history;
        // other modes step back through the WebView first.
        if (contact != null && "contact".equals(contact)) {
            finish();
        }else {
            goBackInWebView();
        }
    }

    private void goBackInWebView() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

}
