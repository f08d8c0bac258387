/*
 * Shows the user agreement page in a WebView loaded from AppConfig.registerUrl, with a back arrow
 * that finishes the activity.
 */
package com.pelmenia.app.setting;

import android.webkit.WebSettings;
import android.webkit.WebView;

import com.pelmenia.app.AppConfig;
import com.pelmenia.app.R;
import com.pelmenia.base.ActivityManager;
import com.pelmenia.base.BaseActivity;
import com.pelmenia.base.HeaderLayout;

/**
 * 用户协议activity页面
 */
public class UserProtocolActivity extends BaseActivity {

    private WebView webView;
    private HeaderLayout headerLayout;

    public void initArguments() {
        setContentView(R.layout.activity_user_protocol_webview);
    }

    @Override
    public void initListeners() {
        // Registers itself with ActivityManager, so the app-wide activity list includes this page.
        ActivityManager.getInstance().addActivity(this);
        webView = (WebView) findViewById(R.id.user_protocol_wv);
        headerLayout = (HeaderLayout) findViewById(R.id.header_title);
    }

    @Override
    public void loadData() {
        //webview参数的基本设置
        WebSettings webSettings = webView.getSettings();
        // 让网页自适应屏幕宽度
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Together with SINGLE_COLUMN, this starts the page zoomed out so it fits the screen
        // width.
        webSettings.setLoadWithOverviewMode(true);
        //不支持缩放
        webSettings.setSupportZoom(false);
        //隐藏webView缩放按钮
        webSettings.setBuiltInZoomControls(false);
        //加载地址
        webView.loadUrl(AppConfig.registerUrl);
    }

    public void initViewData() {
        headerLayout.setOnLeftImageViewClickListener(new ProtocolBackListener(this));
    }

    public void initViews() {
    }
}
