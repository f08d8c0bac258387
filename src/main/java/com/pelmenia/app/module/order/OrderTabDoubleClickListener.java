/*
 * On a header double-click, scrolls the list of the pager's current page back to its top. Indices
 * 0 and 1 match the order in which OrderTabsFragment adds the special and all-orders pages.
 */
package com.pelmenia.app.module.order;

import com.pelmenia.base.OnBackClickListener;

class OrderTabDoubleClickListener implements OnBackClickListener {
	
	final OrderTabsFragment fragment;
	
	OrderTabDoubleClickListener(OrderTabsFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick() {
		if (fragment.viewPager.getCurrentItem() == 0) {
			if (fragment.specialOrdersFragment != null)
				fragment.specialOrdersFragment.scrollToTop();
		} else if (fragment.viewPager.getCurrentItem() == 1) {
			if (fragment.allOrdersFragment != null)
				fragment.allOrdersFragment.scrollToTop();
		}
	}
	
}
