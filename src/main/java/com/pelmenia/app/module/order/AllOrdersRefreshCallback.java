/*
 * Handles the first-page response of the order list by replacing the fragment's orders rather than
 * appending to them. It then shows either the list or the reminder text, depending on whether any
 * orders came back.
 */
package com.pelmenia.app.module.order;

import android.view.View;

import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.model.order.OrderReturnObject;
import com.pelmenia.app.model.order.ReturnObject;
import com.pelmenia.app.util.LogUtils;
import com.pelmenia.app.util.ViewUtils;

class AllOrdersRefreshCallback extends ApiCallback<OrderReturnObject> {
	
	final AllOrdersFragment fragment;
	
	AllOrdersRefreshCallback(AllOrdersFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onSuccess(int statusCode, OrderReturnObject response) {
		OrderReturnObject obj = response;
		handleOrderResult(statusCode, obj);
	}
	
	public void handleOrderResult(int statusCode, OrderReturnObject obj) {
		ReturnObject returnObject = obj.getReturnObject();
		if (returnObject != null && returnObject.getOrders().size() > 0) {
			ViewUtils.show(fragment.listView);
			ViewUtils.hide(fragment.remindText);
			
			// Clearing first drops orders from earlier pages, so a refresh after pages 1 to 3 were
			// loaded leaves only the new page 1.
			fragment.orders.clear();
			fragment.orders.addAll(returnObject.getOrders());
			fragment.ordersAdapter.notifyDataSetChanged();
			
			// A full page of 20 enables load-more; a page of 5 disables it.
			if (returnObject.getOrders().size() == 20) {
				fragment.listView.setCanLoadMore(true);
			} else {
				fragment.listView.setCanLoadMore(false);
			}
		} else {
			ViewUtils.show(fragment.remindText);
			ViewUtils.hide(fragment.listView);
		}
	}
	
	@Override
	public void onFinish() {
		super.onFinish();
		// Hides the spinner and closes the pull-to-refresh header that loadOrders opened.
		fragment.progressBar.setVisibility(View.GONE);
		fragment.listView.onRefreshComplete();
	}
	
	@Override
	public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] responseBody,
	        Throwable error) {
		super.onFailure(statusCode, headers, responseBody, error);
		if (LogUtils.isDebug()) {
			LogUtils.debug("tag", "网络错误");
		}
	};
	
}
