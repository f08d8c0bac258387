/*
 * Shows a checkup store's detail on one screen: a header image and name, a WebView page for the
 * store and a list of its products. initViews reads the store from the Intent, and initListeners
 * finds the views and configures the WebView. loadData acts only when a store is present: it fills
 * the header, attaches a ProductAdapter, starts the product request and loads the page. The
 * product response goes to ProductListHandler, while WebView events go to DetailWebChromeClient
 * and DetailWebViewClient; each holds this activity, so it can reach the package-visible fields
 * such as products, productAdapter and progressBar.
 */
package com.pelmenia.app.module.physicalcenter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pelmenia.app.R;
import com.pelmenia.app.adapter.ProductAdapter;
import com.pelmenia.app.adapter.ProductViewMode;
import com.pelmenia.app.api.GuanaiApi;
import com.pelmenia.app.model.org.HealthCheckupStore;
import com.pelmenia.app.model.product.Product;
import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.app.util.ImageSize;
import com.pelmenia.app.util.ImageUrls;
import com.pelmenia.base.BaseActivity;
import com.pelmenia.base.HeaderLayout;
import com.pelmenia.base.view.MyListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 体检机构详情页
 */
public class PhysicalCenterDetailActivity2 extends BaseActivity {
    String logTag = getClass().getSimpleName();
    private WebView webView;
    ProgressBar progressBar;

    private HeaderLayout header;
    private ImageView headerBg;
    private ImageView headerLogo;
    private TextView centerName;
    private com.nostra13.universalimageloader.core.DisplayImageOptions logoImageOptions;
    private com.nostra13.universalimageloader.core.DisplayImageOptions loadingImageOptions;
    private MyListView productList;

    List<Product> products = new ArrayList<>();
    ProductAdapter productAdapter;

    HealthCheckupStore store;
    /**
     * Nothing in this class changes this flag; it and knowMoreText are package-visible to the
     * listeners built in initViewData.
     */
    boolean showingAll = false;
    TextView knowMoreText;

    @Override
    public void initArguments() {
        setContentView(R.layout.activity_physical_center_detail2);
        loadingImageOptions = CommonUtils.buildImageOptions(R.drawable.normal_load);
        logoImageOptions = CommonUtils.buildImageOptions(R.drawable.sy_image_phone);

    }

    @Override
    public void initListeners() {
        header = (HeaderLayout) findViewById(R.id.header_title);
        headerBg = (ImageView) findViewById(R.id.iv_head_bg);
        headerLogo = (ImageView) findViewById(R.id.iv_head_logo);
        centerName = (TextView) findViewById(R.id.tv_physical_center_name);
        knowMoreText = (TextView) findViewById(R.id.know_more);
        productList = (MyListView) findViewById(R.id.lv_physical_check);
        progressBar = (ProgressBar) findViewById(R.id.app_progressbar);
        webView = (WebView) findViewById(R.id.webview);

        //设置高度
        try {
            ViewGroup.LayoutParams para = headerBg.getLayoutParams();
            // As on the other detail page, the header height is one third of the screen width.
            para.height = getWindowManager().getDefaultDisplay().getWidth() / 3;
            headerBg.setLayoutParams(para);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // JavaScript is enabled, and pinch zoom works without the on-screen zoom buttons.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        // The initial scale of 35 shows the page at 35 percent, and together with the wide
        // viewport and overview mode below it, this fits a wide page onto the screen.
        webView.setInitialScale(35);
        // LOAD_NO_CACHE makes every load fetch from the network instead of the cache.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.setWebChromeClient(new DetailWebChromeClient(this));
        webView.setWebViewClient(new DetailWebViewClient(this));
    }

    /**
     * 读取数据
     */
    @Override
    public void loadData() {
        // 装载基本信息
        if (store != null) {
            Long id = store.getId();
            ImageLoader.getInstance().displayImage(ImageUrls.getImageUrl(id, ImageSize.Original), headerBg, logoImageOptions);
            centerName.setText(store.getName());

            // The adapter gets no product list here, so it shows nothing until the product
            // response is handled.
            productAdapter = new ProductAdapter(this,ProductViewMode.DETAIL,false);
            productList.setAdapter(productAdapter);
            productAdapter.notifyDataSetChanged();

            // This shows the progress bar and requests this store's products. It
            // is only reached when store is non-null, which it needs.
            loadStoreProducts();

            // 构造url
            if (!TextUtils.isEmpty(id + "")) {
                //warpedUrl是要显示的url
                String warpedUrl = CommonUtils.buildImageUrl(id + "");
                webView.loadUrl(warpedUrl);
            }
        }
    }

    @Override
    public void initViewData() {
        // Each listener receives this activity, so it can reach that activity's package-visible
        // fields.
        header.setOnLeftImageViewClickListener(new Activity2CloseListener(this));
        knowMoreText.setOnClickListener(new ExpandToggleListener2(this));
        productList.setOnItemClickListener(new ProductItemClickListener(this));
    }

    @Override
    public void initViews() {
        // 获取页面入参
        Intent intent = getIntent();
        if (intent != null) {
            store = (HealthCheckupStore) intent.getSerializableExtra("PhysicalCenter");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("体检机构详情"); // 手动统计页面
        MobclickAgent.onEvent(this,"page_bodyck_orgdetail");
        MobclickAgent.onResume(this); // 统计时长
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("体检机构详情");
        MobclickAgent.onPause(this);
    }

    private void loadStoreProducts() {
        // The progress bar is shown before the request starts; the store id is sent as a string,
        // so an id of 15 becomes "15".
        progressBar.setVisibility(View.VISIBLE);
        GuanaiApi.loadStoreProducts(store.getId() + "", new ProductListHandler(this));
    }
}
