/*
 * Shows a paged list of companies for a search word or category taken from the launching intent,
 * in a PullRefreshListView backed by OrganizationAdapter over organizations. initViews reads the
 * extras, initListeners finds the views, loadData attaches the adapter and asks for page 1, and
 * initViewData registers the header and list listeners. Every request goes through loadResults
 * with a CategoryCompanyCallback that fills organizations and adjusts pageIndex, while the refresh
 * and load-more listeners set pageIndex before calling loadResults. onResume and onPause open and
 * close the same analytics page label.
 */
package com.pelmenia.app.module.entry;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.pelmenia.app.R;
import com.pelmenia.app.adapter.OrganizationAdapter;
import com.pelmenia.app.api.GuanaiApi;
import com.pelmenia.app.model.product.MerchantOrganization;
import com.pelmenia.app.util.PreferenceUtil;
import com.pelmenia.base.BaseActivity;
import com.pelmenia.base.HeaderLayout;
import com.pelmenia.base.view.PullRefreshListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果列表
 * 
 */

public class CategoryResultActivity extends BaseActivity
{
    /**
     * Package-visible, like the other non-private fields, so the listener and callback classes in
     * this package work on them directly.
     */
    PullRefreshListView listView;

    private HeaderLayout header;

    /* 关键字搜索 */
    String searchWord;

    String categoryId;
    /**
     * Overwritten in initViews by the "grade" extra, which is null when the intent has none.
     */
    private String grade = "";
    String entry;

    /* 第几页，用于加载更多 */
    int pageIndex = 1;

    List<MerchantOrganization> organizations = new ArrayList<MerchantOrganization>();

    /* 加载时的旋转条 */
    ProgressBar progressBar;

    OrganizationAdapter adapter;

    private String headerText;

    FrameLayout exceptionLayout;

    @Override
    public void initArguments()
    {
        setContentView(R.layout.activity_category_result);
    }

    @Override
    public void initListeners()
    {
        listView = (PullRefreshListView) findViewById(R.id.category_list);
        header = (HeaderLayout) findViewById(R.id.header);
        progressBar = (ProgressBar) findViewById(R.id.app_progressbar);
        // headerText is set in initViews, so the title is applied only if that ran before this
        // method and the intent had a "name" extra.
        if (headerText != null)
            header.setMidText(headerText);
        exceptionLayout = (FrameLayout) findView(R.id.exception_layout);
    }

    @Override
    public void loadData()
    {
        adapter = new OrganizationAdapter(context, organizations);
        listView.setAdapter(adapter);

        // The first request always asks for page 1, matching pageIndex's starting value.
        loadResults(entry, searchWord, categoryId, 1);
    }

    final void loadResults(String entry, String searchWord, String categoryId, int page)
    {
        // Shown before every request; CategoryCompanyCallback.onFinish hides it again.
        progressBar.setVisibility(View.VISIBLE);

        // Location comes from stored preferences, empty when none is saved; the callback gets the
        // page so it can tell the first page from later ones.
        GuanaiApi.listCompanies(entry, PreferenceUtil.getString("38", "38"),
                "", categoryId, grade, PreferenceUtil.getString("Longitude", ""), PreferenceUtil.getString(
                        "Latitude", ""), searchWord, page, new CategoryCompanyCallback(this, page));

    }

    @Override
    public void initViewData()
    {
        header.setOnDoublieClickListenr(new CategoryScrollTopListener(this));

        /* 返回点击响应 */
        header.setOnLeftImageViewClickListener(new CategoryBackListener(this));

        /* 下拉刷新 */
        listView.setOnRefreshListener(new CategoryRefreshListener(this));

        /* 加载更多 */
        listView.setOnLoadListener(new CategoryLoadMoreListener(this));

        listView.setOnItemClickListener(new CategoryItemClickListener(this));
    }

    @Override
    public void initViews()
    {
        Intent intent = getIntent();
        // getStringExtra returns null for a missing extra, so any of these fields may be null, and
        // searchWord and categoryId are sent as they are.
        searchWord = intent.getStringExtra("searchWord");
        categoryId = intent.getStringExtra("categoryId");
        grade = intent.getStringExtra("grade");
        headerText = intent.getStringExtra("name");
        entry = intent.getStringExtra("entry");
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // onPageStart here and onPageEnd in onPause use the same label, so the page is timed while
        // it is in the foreground.
        MobclickAgent.onPageStart("分类搜索结果"); // 统计页面
        MobclickAgent.onEvent(this, "page_search_result");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        MobclickAgent.onPageEnd("分类搜索结果");
        MobclickAgent.onPause(this);
    }
}
