/*
 * Handles taps on the order screen header's right icon by dialing a phone number through
 * IntentNavigator from the fragment's host activity.
 */
package com.pelmenia.app.module.order;

import com.pelmenia.app.module.IntentNavigator;
import com.pelmenia.base.OnIconClickListener;

class OrderRightClickListener implements OnIconClickListener {
	
	final OrderTabsFragment fragment;
	
	OrderRightClickListener(OrderTabsFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick() {
		IntentNavigator.dialPhone(fragment.fatherActivity);
	}
	
}
