/*
 * Shows a web page in a WebView, chosen by an id and a display type passed through the fragment
 * arguments. newInstance stores both in the argument bundle, onCreate reads them back, initView
 * configures the WebView and attaches its clients, and initData builds the URL and loads it.
 * initData uses webView, so it relies on initView having run first.
 */
package com.pelmenia.app.module.physicalgoods;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.pelmenia.app.R;
import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.app.util.LogUtils;
import com.pelmenia.base.BaseFragment;

public class PhysicalGoodsWebFragment extends BaseFragment{

    private static final String TAG = PhysicalGoodsWebFragment.class
            .getSimpleName();

    private WebView webView = null;
    private String url = null;
    ProgressBar progressBar = null;
    private String id = null;
    private int displayType = 0;
    /**
     * Arguments are used instead of constructor parameters so the values survive the framework
     * recreating the fragment.
     */
    public static PhysicalGoodsWebFragment newInstance(String id, int type) {
        PhysicalGoodsWebFragment goodsWebFragment = new PhysicalGoodsWebFragment();
        Bundle args = new Bundle();
        args.putString("ID", id);
        args.putInt("DisplayType", type);
        goodsWebFragment.setArguments(args);
        return goodsWebFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments id stays null and displayType 0, so initData falls back to the default
        // page.
        if (args != null) {
            id = args.getString("ID");
            displayType = args.getInt("DisplayType");
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public View setContentView(LayoutInflater inflater, ViewGroup container,
                               Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout params are not resolved against a
        // container.
        return inflater
                .inflate(R.layout.fragment_normal_webview_layout, null);
    }

    @Override
    public void initView(View view) {
        webView = (WebView) view.findViewById(R.id.webview);
        progressBar = (ProgressBar) view.findViewById(R.id.app_progressbar);
        // 开启JavaScript支持
        webView.getSettings().setJavaScriptEnabled(true);
        // 添加支持屏幕缩放
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        // The page starts at 35 percent scale; wide viewport and overview mode below also let it
        // fit the screen width.
        webView.setInitialScale(35);
        // Caching is off, so every load fetches the page from the network.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 排版适应屏幕
        webView.getSettings().setLayoutAlgorithm(
                WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);

        webView.setWebChromeClient(new PhysicalGoodsWebChromeClient(this));

        webView.setWebViewClient(new PhysicalGoodsWebViewClient(this));
    }

    @Override
    public void initData() {
        // Default URL, kept when id is empty or displayType is anything other than 0, 1 or 2.
        url = "http://www.home.example";
        // Types 0, 1 and 2 each map to their own CommonUtils URL builder taking the id.
        switch (displayType) {
            case 0:
                if (!TextUtils.isEmpty(id)) {
                    url = CommonUtils.getBranchHistoryUrl(id);
                }
                break;
            case 1:
                if (!TextUtils.isEmpty(id)) {
                    url = CommonUtils.getPhysicalExamItemUrl(id);
                }
                break;
            case 2:
                if (!TextUtils.isEmpty(id)) {
                    url = CommonUtils.getMedicalPointItemUrl(id);
                }
                break;

            default:
                break;
        }
        if (LogUtils.isDebug()) {
            LogUtils.debug(TAG, "url = " + url);
        }
        /* 访问该网址 */
        webView.loadUrl(url);
    }

    @Override
    public void initListener() {

    }

}
