/*
 * Lists the user's bookings through a BookingListAdapter built on bookingList. Both the pull-down
 * refresh and the end-of-list load call GuanaiApi.listUserBookings with the current pageIndex.
 * CheckupListCallback handles a first page and CheckupMoreCallback a further one, and both receive
 * this activity. Only refreshList changes pageIndex, and only to reset it, so loadMoreList asks
 * for whatever page other code has set.
 */
package com.pelmenia.app.module.userInfo;

import android.view.View;
import android.widget.ListView;

import com.pelmenia.app.GuanaiApp;
import com.pelmenia.app.R;
import com.pelmenia.app.adapter.BookingListAdapter;
import com.pelmenia.app.api.GuanaiApi;
import com.pelmenia.app.model.user.BookingDetailList;
import com.pelmenia.base.BaseActivity;
import com.pelmenia.base.HeaderLayout;
import com.pelmenia.base.pelmenia.base.refreshlayout.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的体检: the user's checkup bookings, a page at a time. Pull down reloads from the first page,
 * and scrolling to the end loads the next one.
 */
public class UserHealthCheckupActivity extends BaseActivity {

    private HeaderLayout headerLayout;
    private ListView listView;
    RefreshLayout refreshLayout;
    /**
     * Refers to the same ListView as listView; it is kept separately next to emptyView.
     */
    View contentView;
    View emptyView;
    List<BookingDetailList> bookingList = new ArrayList<BookingDetailList>();
    BookingListAdapter adapter;
    /**
     * Pages are numbered from 1.
     */
    int pageIndex = 1;

    @Override
    public void initArguments() {
        setContentView(R.layout.activity_user_health_checkup);
    }

    @Override
    public void initViews() {
        headerLayout = (HeaderLayout) findViewById(R.id.header_title);
        refreshLayout = (RefreshLayout) findViewById(R.id.swipe_layout);
        listView = (ListView) findViewById(R.id.checkup_lv);
        emptyView = findViewById(R.id.checkup_empty_tv);
        contentView = listView;
        adapter = new BookingListAdapter(this, bookingList);
        listView.setAdapter(adapter);
    }

    @Override
    public void initListeners() {
        headerLayout.setOnLeftImageViewClickListener(new UserHealthCheckupBackListener(this));
        refreshLayout.setOnRefreshListener(new CheckupRefreshListener(this));
        refreshLayout.setOnLoadListener(new CheckupLoadListener(this));
    }

    @Override
    public void loadData() {
        refreshList();
    }

    @Override
    public void initViewData() {
        headerLayout.setMidText("我的体检");
    }

    /**
     * Reloads from the first page and allows loading more again.
     */
    final void refreshList() {
        // The reset comes before the request, so a refresh always asks for the first page.
        pageIndex = 1;
        // Loading more is switched back on, whatever state earlier loads left it in.
        refreshLayout.setAllowLoad(true);
        GuanaiApi.listUserBookings(GuanaiApp.getInstance().getUserId2(), pageIndex, new CheckupListCallback(this));
    }

    final void loadMoreList() {
        // Sends pageIndex as it stands and does not advance it.
        GuanaiApi.listUserBookings(GuanaiApp.getInstance().getUserId2(), pageIndex, new CheckupMoreCallback(this));
    }
}
