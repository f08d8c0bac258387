/*
 * Handles the first-page response of the special orders list. A non-empty booking list replaces
 * the fragment's specialOrders and shows the list, while a null or empty one shows the reminder
 * text instead. Load-more is enabled only when the page holds exactly 20 bookings, so 20 allows
 * another page and 19 ends paging.
 */
package com.pelmenia.app.module.order;

import android.view.View;

import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.model.order.SpecialOrderList;
import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.app.util.ViewUtils;

class SpecialOrdersCallback extends ApiCallback<SpecialOrderList> {
	
	final SpecialOrdersFragment fragment;
	
	SpecialOrdersCallback(SpecialOrdersFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onSuccess(int statusCode, SpecialOrderList response) {
		SpecialOrderList obj = response;
		handleOrderList(statusCode, obj);
	}
	
	public void handleOrderList(int statusCode, SpecialOrderList obj) {
		if (obj != null && CommonUtils.hasItems(obj.getBookingList())) {
			ViewUtils.show(fragment.listView);
			ViewUtils.hide(fragment.remindText);

			fragment.specialOrders.clear();
			fragment.specialOrders.addAll(obj.getBookingList());
			fragment.specialOrdersAdapter.notifyDataSetChanged();

			if (obj.getBookingList().size() == 20) {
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
		// Closes the refresh header and hides the spinner that loadSpecialOrders showed.
		fragment.listView.onRefreshComplete();
		fragment.progressBar.setVisibility(View.GONE);
	}
}
