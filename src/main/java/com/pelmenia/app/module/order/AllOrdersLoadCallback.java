/*
 * Handles the response to a load-more request of the order list by appending the returned orders
 * to the fragment's list. A non-empty page leaves load-more enabled only when it holds exactly 20
 * orders. An empty or missing page, or a failed request, steps the fragment's page back, so the
 * next load-more asks for the same page again.
 */
package com.pelmenia.app.module.order;

import android.view.View;

import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.model.order.OrderReturnObject;
import com.pelmenia.app.model.order.ReturnObject;
import com.pelmenia.app.util.CommonUtils;

class AllOrdersLoadCallback extends ApiCallback<OrderReturnObject> {
	
	final AllOrdersFragment fragment;
	
	AllOrdersLoadCallback(AllOrdersFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onSuccess(int statusCode, OrderReturnObject response) {
		OrderReturnObject obj = response;
		handleLoadResult(statusCode, obj);
	};
	
	public void handleLoadResult(int statusCode, OrderReturnObject obj) {
		ReturnObject returnObject = obj.getReturnObject();
		if (returnObject != null && returnObject.getOrders().size() > 0) {
			fragment.orders.addAll(returnObject.getOrders());
			fragment.ordersAdapter.notifyDataSetChanged();
			
			// For example, 20 orders means a further page may exist, while 13 means this was the
			// last one.
			if (returnObject.getOrders().size() == 20) {
				fragment.listView.setCanLoadMore(true);
			} else {
				fragment.listView.setCanLoadMore(false);
			}
		} else {
			fragment.page = fragment.page - 1;
			fragment.listView.onLoadMoreComplete();
			CommonUtils.showToast(fragment.fatherActivity, "没有更多数据");
		}
	}
	
	@Override
	public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] responseBody, Throwable error) {
		super.onFailure(statusCode, headers, responseBody, error);
		fragment.page = fragment.page - 1;
	}
	
	@Override
	public void onFinish() {
		super.onFinish();
		fragment.progressBar.setVisibility(View.GONE);
		fragment.listView.onLoadMoreComplete();
	}
	
}
