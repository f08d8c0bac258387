/*
 * A pull-to-refresh sends the fragment back to page 1 and reloads, so the callback replaces any
 * pages added by load-more.
 */
package com.pelmenia.app.module.order;

import com.pelmenia.base.view.OnRefreshListener;

class SpecialOrdersRefreshListener implements OnRefreshListener {
	
	final SpecialOrdersFragment fragment;
	
	SpecialOrdersRefreshListener(SpecialOrdersFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onRefresh() {
		fragment.page = 1;
		fragment.loadSpecialOrders();
	}
	
}
