/*
 * Lists service products page by page in a PullRefreshListView with CommodityAdapter over
 * commodities. initListeners finds the views, attaches the adapter, reads the location, entry id
 * and user id once and registers the refresh and load-more listeners, so it must run before
 * loadData. loadFirstPage and loadNextPage send the same request for the current page field and
 * differ only in the callback they pass and in which list indicator they stop when offline.
 */
package com.pelmenia.app.module.entry;

import android.view.View;
import android.widget.ProgressBar;

import com.pelmenia.app.GuanaiApp;
import com.pelmenia.app.R;
import com.pelmenia.app.adapter.CommodityAdapter;
import com.pelmenia.app.api.GuanaiApi;
import com.pelmenia.app.api.NetworkUtils;
import com.pelmenia.app.model.product.Commodity;
import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.app.util.PreferenceUtil;
import com.pelmenia.base.BaseActivity;
import com.pelmenia.base.HeaderLayout;
import com.pelmenia.base.view.PullRefreshListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class RecommendEntryActivity extends BaseActivity
{
    PullRefreshListView listView;

    private HeaderLayout header;

    CommodityAdapter adapter;

    /* 当前的经纬度 */
    private String longitude;
    private String latitude;

    private String entryId;
    private String userId;

    ProgressBar progressBar;

    /**
     * Both load methods read this field rather than taking an argument, so it must already hold
     * the wanted page before either is called.
     */
    int page = 1;

    List<Commodity> commodities = new ArrayList<Commodity>();

    @Override
    public void initArguments()
    {
        setContentView(R.layout.recommend_list_layout);
    }

    @Override
    public void initListeners()
    {
        listView = (PullRefreshListView) findViewById(R.id.recommend_list);
        header = (HeaderLayout) findViewById(R.id.header);
        progressBar = (ProgressBar) findViewById(R.id.app_progressbar);

        adapter = new CommodityAdapter(context, commodities);
        listView.setAdapter(adapter);

        // Read once here, so every later request keeps these values for the life of the screen
        // even if the stored location changes.
        longitude = PreferenceUtil.getString("Longitude", "");
        latitude = PreferenceUtil.getString("Latitude", "");
        // The field's own current value is the fallback when the preference is missing.
        entryId = PreferenceUtil.getString("38", entryId);
        // Logged-in users send the app's user id; otherwise the stored "user_id" preference, empty
        // if none, is used.
        userId = GuanaiApp.getInstance().isLoggedIn() ? GuanaiApp.getInstance().getUserId2() : PreferenceUtil.getString(
                "user_id", "");

        /* 下拉刷新 */
        listView.setOnRefreshListener(new RecommendRefreshListener(RecommendEntryActivity.this));
        listView.setOnLoadListener(new RecommendLoadMoreListener(RecommendEntryActivity.this));
    }

    @Override
    public void loadData()
    {
        loadFirstPage();
    }

    final void loadFirstPage()
    {
        if (NetworkUtils.isNetworkAvailable())
        {
            progressBar.setVisibility(View.VISIBLE);
            // Uses the fields read in initListeners and the current page;
            // RecommendFirstPageCallback handles the answer.
            GuanaiApi.listServiceProducts(userId, entryId, "", "", "", longitude, latitude, page, 0,
                    new RecommendFirstPageCallback(RecommendEntryActivity.this));
        }
        else
        {
            CommonUtils.showToast(RecommendEntryActivity.this, "网络已断开连接");
            // Offline, only the refresh indicator is stopped and page is left unchanged.
            listView.onRefreshComplete();
        }
    }

    /**
     * Same request as loadFirstPage, but the result goes to RecommendNextPageCallback.
     * Offline, only the load-more indicator is stopped.
     */
    final void loadNextPage()
    {
        if (NetworkUtils.isNetworkAvailable())
        {
            progressBar.setVisibility(View.VISIBLE);
            GuanaiApi.listServiceProducts(userId, entryId, "", "", "", longitude, latitude, page, 0,
                    new RecommendNextPageCallback(RecommendEntryActivity.this));
        }
        else
        {
            CommonUtils.showToast(RecommendEntryActivity.this, "网络已断开连接");
            // Nothing was loaded, so the page the load listener advanced is stepped back.
            page--;
            listView.onLoadMoreComplete();
        }
    }

    @Override
    public void initViewData()
    {
        // Double-clicking the header scrolls to the top, the left image closes the screen, and row
        // taps go to RecommendItemClickListener.
        header.setOnDoublieClickListenr(new RecommendScrollTopListener(this));

        /* 返回点击响应 */
        header.setOnLeftImageViewClickListener(new RecommendBackListener(this));
        listView.setOnItemClickListener(new RecommendItemClickListener(this));
    }

    @Override
    public void initViews()
    {
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // onPageStart here and onPageEnd in onPause share one label so the page is timed while
        // visible.
        MobclickAgent.onPageStart("服务项目列表"); // 统计页面
        MobclickAgent.onEvent(this, "page_allck_list");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        MobclickAgent.onPageEnd("服务项目列表");
        MobclickAgent.onPause(this);
    }
}
