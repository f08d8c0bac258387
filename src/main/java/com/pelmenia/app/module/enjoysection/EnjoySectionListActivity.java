/*
 * Lists the products of one category button in a pull-to-refresh list. initViews reads the button
 * from the intent, initListeners finds the views and titles the header, loadData attaches the
 * adapter and requests page 1, and initViewData hooks up the header and list listeners. Each page
 * request goes through loadPage, which shows the progress bar and hands the response to
 * EnjoySectionProductCallback.
 */
package com.pelmenia.app.module.enjoysection;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.pelmenia.app.GuanaiApp;
import com.pelmenia.app.R;
import com.pelmenia.app.adapter.CommodityAdapter;
import com.pelmenia.app.api.GuanaiApi;
import com.pelmenia.app.model.home.ButtonInfoList;
import com.pelmenia.app.model.product.Commodity;
import com.pelmenia.app.util.PreferenceUtil;
import com.pelmenia.base.BaseActivity;
import com.pelmenia.base.HeaderLayout;
import com.pelmenia.base.view.PullRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class EnjoySectionListActivity extends BaseActivity {

    PullRefreshListView listView;
    ProgressBar progressBar;
    FrameLayout exceptionLayout;
    private HeaderLayout headerLayout;
    CommodityAdapter adapter;
    ButtonInfoList buttonInfo;
    List<Commodity> commodities = new ArrayList<>();
    int pageIndex = 1;

    @Override
    public void initArguments() {
        setContentView(R.layout.activity_enjoy_section_list);
    }

    @Override
    public void initListeners() {
        progressBar = (ProgressBar) findViewById(R.id.app_progressbar);
        exceptionLayout = (FrameLayout) findViewById(R.id.exception_layout);
        headerLayout = (HeaderLayout) findViewById(R.id.header);
        // Dereferences buttonInfo, which only initViews sets, so initViews has to have run before
        // this.
        headerLayout.setMidText(buttonInfo.getButtonName());
        listView = (PullRefreshListView) findViewById(R.id.pull_listview);
    }

    @Override
    public void loadData() {
        adapter = new CommodityAdapter(context,commodities);
        // The adapter is built over commodities, so it is in place before the first page is
        // requested below.
        listView.setAdapter(adapter);
        // The first request is page 1 with the button's link id as the list key.
        loadPage(buttonInfo.getLinkId(),1);
    }

    @Override
    public void initViewData() {
        headerLayout.setOnLeftImageViewClickListener(new FinishListener(this));
        headerLayout.setOnDoublieClickListenr(new EnjoySectionScrollTopListener(this));
        listView.setOnLoadListener(new EnjoySectionLoadMoreListener(this));
        listView.setOnRefreshListener(new EnjoySectionRefreshListener(this));
        listView.setOnItemClickListener(new EnjoySectionItemClickListener(this));
    }

    @Override
    public void initViews() {
        buttonInfo = (ButtonInfoList) getIntent().getSerializableExtra(ButtonInfoList.class.getSimpleName());
    }

    /**
     * Callers here pass the link id as the first argument; page goes both into the request and to
     * EnjoySectionProductCallback.
     */
    final void loadPage(String buttonName,int page){
        progressBar.setVisibility(View.VISIBLE);
        GuanaiApi.listServiceProducts(GuanaiApp.getInstance().getUserId2(), PreferenceUtil.getString("38","38",this),
                "2", buttonName, "", PreferenceUtil.getString("Longitude", ""), PreferenceUtil.getString(
                        "Latitude", ""), page, 2,new EnjoySectionProductCallback(this,page));
    }
}
