/*
 * Lists companies page by page in a PullRefreshListView, with OrganizationAdapter over
 * organizations. initListeners finds the views, attaches the adapter and registers the refresh and
 * load-more listeners, so it must run before loadData, which requests the current page. The page
 * field is shared: the load-more listener advances it, the refresh listener resets it to 1, and
 * OrganizationCompanyCallback steps it back when a page fails or comes back empty.
 */
package com.pelmenia.app.module.entry;

import android.view.View;
import android.widget.ProgressBar;

import com.pelmenia.app.R;
import com.pelmenia.app.adapter.OrganizationAdapter;
import com.pelmenia.app.api.GuanaiApi;
import com.pelmenia.app.api.NetworkUtils;
import com.pelmenia.app.model.product.MerchantOrganization;
import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.app.util.PreferenceUtil;
import com.pelmenia.base.BaseActivity;
import com.pelmenia.base.HeaderLayout;
import com.pelmenia.base.view.PullRefreshListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 机构列表页面
 *
 */
public class OrganizationEntryActivity extends BaseActivity
{
    PullRefreshListView listView;

    private HeaderLayout header;

    OrganizationAdapter adapter;

    /* 当前的经纬度 */
    private String longitude;
    private String latitude;

    ProgressBar progressBar;

    List<MerchantOrganization> organizations = new ArrayList<MerchantOrganization>();

    /**
     * Page last requested; starting at 1 makes loadData ask for the first page.
     */
    int page = 1;

    @Override
    public void initArguments()
    {
        setContentView(R.layout.ognization_list_layout);
    }

    @Override
    public void initListeners()
    {
        listView = (PullRefreshListView) findViewById(R.id.organization_list);
        header = (HeaderLayout) findViewById(R.id.header);
        progressBar = (ProgressBar) findViewById(R.id.app_progressbar);

        adapter = new OrganizationAdapter(context, organizations);
        listView.setAdapter(adapter);

        longitude = PreferenceUtil.getString("Longitude", "");
        latitude = PreferenceUtil.getString("Latitude", "");

        /* 下拉刷新 */
        listView.setOnRefreshListener(new OrganizationRefreshListener(OrganizationEntryActivity.this));
        listView.setOnLoadListener(new OrganizationLoadMoreListener(OrganizationEntryActivity.this));
    }

    @Override
    public void loadData()
    {
        loadPage(page);
    }

    final void loadPage(int page)
    {
        // Offline, no request is sent, so no callback will end the indicators; both are ended here
        // instead.
        if (NetworkUtils.isNetworkAvailable())
        {
            progressBar.setVisibility(View.VISIBLE);
            // Sends the "home" entry with the stored location; the callback is not given the page
            // number and works on the page field instead.
            GuanaiApi.listCompanies("home",
                    PreferenceUtil.getString("38", "38"), "", "", "",
                    PreferenceUtil.getString("Longitude", ""),
                    PreferenceUtil.getString("Latitude", ""), "", page,
                    new OrganizationCompanyCallback(OrganizationEntryActivity.this));
        }
        else
        {
            CommonUtils.showToast(OrganizationEntryActivity.this, "网络已断开连接");
            listView.onRefreshComplete();
            listView.onLoadMoreComplete();
        }
    }

    @Override
    public void initViewData()
    {
        // Double-clicking the header scrolls to the top, and the left image closes the screen.
        header.setOnDoublieClickListenr(new OrganizationScrollTopListener(this));

        /* 返回点击响应 */
        header.setOnLeftImageViewClickListener(new OrganizationBackListener(this));

        listView.setOnItemClickListener(new OrganizationItemClickListener(this));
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
        MobclickAgent.onPageStart("机构列表"); // 统计页面
        MobclickAgent.onEvent(this, "page_allorg_list");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        MobclickAgent.onPageEnd("机构列表");
        MobclickAgent.onPause(this);
    }
}
