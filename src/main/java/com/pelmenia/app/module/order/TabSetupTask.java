/*
 * Links the tab bar to the pager, then gives tabs 0 and 1 their selector icons. setupWithViewPager
 * recreates the tabs from the pager adapter, so the icons have to be set after it.
 */
package com.pelmenia.app.module.order;

import com.pelmenia.app.R;

class TabSetupTask implements Runnable {
	
	final OrderTabsFragment fragment;
	
	TabSetupTask(OrderTabsFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void run() {
		fragment.tabLayout.setupWithViewPager(fragment.viewPager);

		for (int i = 0; i < fragment.tabLayout.getTabCount(); i++) {
			if (i == 0)
				fragment.tabLayout.getTabAt(i)
						.setIcon(R.drawable.ic_all_order_selector);
			else if (i == 1)
				fragment.tabLayout.getTabAt(i)
						.setIcon(R.drawable.ic_wait_pay_selector);
		}
	}
	
}
