/*
 * Shows the user's orders in a paged pull-to-refresh list, with a reminder text when there are
 * none. The page number, the orders list and the adapter are shared with the listener and callback
 * classes in this package. The refresh listener resets page to 1 and calls loadOrders, and the
 * load listener advances page and calls loadMoreOrders. The two callbacks fill the list, notify
 * the adapter and step page back when a load brings nothing. Each onStart restarts at page 1.
 */
package com.pelmenia.app.module.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelmenia.app.GuanaiApp;
import com.pelmenia.app.R;
import com.pelmenia.app.adapter.OrderAdapter;
import com.pelmenia.app.api.GuanaiApi;
import com.pelmenia.app.api.NetworkUtils;
import com.pelmenia.app.model.order.Orders;
import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.base.BaseFragment;
import com.pelmenia.base.view.PullRefreshListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单
 */
public class AllOrdersFragment extends BaseFragment {
	
	/**
	 * Package-visible so the same-package listeners and callbacks can drive the list, the reminder
	 * and the spinner.
	 */
	PullRefreshListView listView;
	TextView remindText;
	ProgressBar progressBar;
	
	/**
	 * Created once in initData and passed to the adapter; the callbacks clear and add to this same
	 * list, then call notifyDataSetChanged.
	 */
	List<Orders> orders;
	OrderAdapter ordersAdapter;
	/**
	 * One-based page number sent to the API.
	 */
	int page = 1;
	
	@Override
	public View setContentView(LayoutInflater inflater, ViewGroup container,
	        Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_all_order, container, false);
	}
	
	@Override
	public void initView(View view) {
		listView = (PullRefreshListView) view.findViewById(R.id.order_list);
		remindText = (TextView) view.findViewById(R.id.remind_tv);
		progressBar = (ProgressBar) view.findViewById(R.id.app_progressbar);
	}
	
	@Override
	public void initData() {
		orders = new ArrayList<>();
		ordersAdapter = new OrderAdapter(fatherActivity, orders);
		listView.setAdapter(ordersAdapter);
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// Resetting before loading makes every return to the fragment reload from the first page.
		page = 1;
		loadOrders();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("体检订单"); // 统计页面
		MobclickAgent.onEvent(fatherActivity, "page_order_bodyck");
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("体检订单");
	}
	
	@Override
	public void initListener() {
		listView.setOnRefreshListener(new AllOrdersRefreshListener(this));
		listView.setOnLoadListener(new AllOrdersLoadListener(this));
	}
	
	/**
	 * Requests the page held in page, and sends nothing when no user is logged in. Offline, it
	 * shows a toast and closes the pull-to-refresh header itself.
	 */
	final void loadOrders() {
		if (NetworkUtils.isNetworkAvailable()) {
			if (GuanaiApp.getInstance().isLoggedIn()) {
				progressBar.setVisibility(View.VISIBLE);
				GuanaiApi.listOrders(GuanaiApp.getInstance().getUser2().getRelatedUserId(), null, page, new AllOrdersRefreshCallback(this));
			}
		} else {
			CommonUtils.showToast(fatherActivity, getString(R.string.internet_faileror));
			listView.onRefreshComplete();
		}
	}
	
	final void loadMoreOrders() {
		if (NetworkUtils.isNetworkAvailable()) {
			GuanaiApi.listOrders(GuanaiApp.getInstance().getUser2().getRelatedUserId(), null, page, new AllOrdersLoadCallback(this));
		} else {
			CommonUtils.showToast(fatherActivity, getString(R.string.internet_faileror));
			// Offline, no callback will run to step the page back or end the footer, so do it here.
			page--;
			listView.onLoadMoreComplete();
		}
	}
	
	public void scrollToTop() {
		listView.smoothScrollToPosition(0);
	}
	
}
