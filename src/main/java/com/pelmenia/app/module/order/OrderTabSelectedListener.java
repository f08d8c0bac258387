/*
 * Keeps the pager in step with the tabs: selecting a tab moves the pager to the same index.
 * Unselect and reselect do nothing.
 */
package com.pelmenia.app.module.order;

import android.support.design.widget.TabLayout;

class OrderTabSelectedListener implements TabLayout.OnTabSelectedListener {
	
	final OrderTabsFragment fragment;
	
	OrderTabSelectedListener(OrderTabsFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onTabSelected(TabLayout.Tab tab) {
		fragment.viewPager.setCurrentItem(tab.getPosition());
	}
	
	@Override
	public void onTabUnselected(TabLayout.Tab tab) {
		
	}
	
	@Override
	public void onTabReselected(TabLayout.Tab tab) {
		
	}
	
}
