/*
 * When the list reaches its end, advances the fragment to the next page and requests it through
 * loadMoreSpecialOrders.
 */
package com.pelmenia.app.module.order;

import com.pelmenia.base.view.OnLoadMoreListener;

class SpecialOrdersLoadListener implements OnLoadMoreListener {
	
	final SpecialOrdersFragment fragment;
	
	SpecialOrdersLoadListener(SpecialOrdersFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onLoadMore() {
		fragment.page+=1;
		fragment.loadMoreSpecialOrders();
	}
	
}
