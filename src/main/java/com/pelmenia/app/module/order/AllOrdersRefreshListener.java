/*
 * A pull-to-refresh resets the fragment to page 1 and reloads it, discarding any paging done by
 * load-more.
 */
package com.pelmenia.app.module.order;

import com.pelmenia.base.view.OnRefreshListener;

class AllOrdersRefreshListener implements OnRefreshListener {
	
	final AllOrdersFragment fragment;
	
	AllOrdersRefreshListener(AllOrdersFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onRefresh() {
		fragment.page = 1;
		fragment.loadOrders();
	}
	
}
