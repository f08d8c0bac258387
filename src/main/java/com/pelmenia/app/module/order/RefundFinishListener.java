/*
 * Closes the ApplyRefundActivity it was built with when the header's right control is tapped.
 */
package com.pelmenia.app.module.order;

import com.pelmenia.base.OnRightClickListener;

class RefundFinishListener implements OnRightClickListener {
	
	final ApplyRefundActivity activity;
	
	RefundFinishListener(ApplyRefundActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick() {
		activity.finish();
	}
	
}
