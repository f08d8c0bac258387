/*
 * Shows the user's special orders in a pull-to-refresh list, with a reminder text when there are
 * none, and opens an order's detail on tap. Every resume resets to page 1 and reloads. Refresh
 * requests go through SpecialOrdersCallback, which replaces the list, and load-more requests go
 * through SpecialOrderLoadHandler. The page field, the list and the adapter are shared with these
 * classes and with the listener classes.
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
import com.pelmenia.app.adapter.SpecialOrderAdapter;
import com.pelmenia.app.api.GuanaiApi;
import com.pelmenia.app.api.NetworkUtils;
import com.pelmenia.app.model.order.SpecialOrder;
import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.base.BaseFragment;
import com.pelmenia.base.view.PullRefreshListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 专项检查订单
 */
public class SpecialOrdersFragment extends BaseFragment {
	
	PullRefreshListView listView;
	TextView remindText;
	ProgressBar progressBar;
	
	/**
	 * Created once in initData and given to the adapter; the callback and the item click listener
	 * both use this same list.
	 */
	List<SpecialOrder> specialOrders;
	SpecialOrderAdapter specialOrdersAdapter;
	/**
	 * One-based page number sent to the API; the load listener increments it before calling
	 * loadMoreSpecialOrders.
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
		specialOrders = new ArrayList<>();
		specialOrdersAdapter = new SpecialOrderAdapter(fatherActivity, specialOrders);
		listView.setAdapter(specialOrdersAdapter);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("专项检查订单"); //统计页面
		MobclickAgent.onEvent(fatherActivity,"page_order_specialck");
		// Loading here, rather than in onStart as AllOrdersFragment does, reruns the request each
		// time the fragment resumes.
		page = 1;
		loadSpecialOrders();
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("专项检查订单");
	}
	
	@Override
	public void initListener() {
		listView.setOnRefreshListener(new SpecialOrdersRefreshListener(this));
		listView.setOnLoadListener(new SpecialOrdersLoadListener(this));
		listView.setOnItemClickListener(new SpecialOrderItemClickListener(this));
	}
	
	/**
	 * Offline, no request is made and no callback will run, so the refresh header is closed here.
	 */
	final void loadSpecialOrders() {
		if (NetworkUtils.isNetworkAvailable()) {
			progressBar.setVisibility(View.VISIBLE);
			GuanaiApi.listSpecialOrders(GuanaiApp.getInstance().getUserId2(), page, new SpecialOrdersCallback(this));
		} else {
			CommonUtils.showToast(fatherActivity, getString(R.string.internet_faileror));
			listView.onRefreshComplete();
		}
	}
	
	final void loadMoreSpecialOrders() {
		if (NetworkUtils.isNetworkAvailable()) {
			progressBar.setVisibility(View.VISIBLE);
			GuanaiApi.listSpecialOrders(GuanaiApp.getInstance().getUserId2(), page, new SpecialOrderLoadHandler(this));
		} else {
			CommonUtils.showToast(fatherActivity, getString(R.string.internet_faileror));
			// Offline, step back the page the load listener advanced and end the footer, since
			// nothing was loaded.
			page--;
			listView.onLoadMoreComplete();
		}
	}
	
	public void scrollToTop() {
		listView.smoothScrollToPosition(0);
	}
	
}
