/*
 * Advances the fragment's page by one before asking for more orders, so the request fetches the
 * next page.
 */
package com.pelmenia.app.module.order;

import com.pelmenia.base.view.OnLoadMoreListener;

class AllOrdersLoadListener implements OnLoadMoreListener {
	
	final AllOrdersFragment fragment;
	
	AllOrdersLoadListener(AllOrdersFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onLoadMore() {
		fragment.page += 1;
		fragment.loadMoreOrders();
	}
	
}
