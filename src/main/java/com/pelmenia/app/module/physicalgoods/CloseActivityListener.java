/*
 * Right-click handler that closes the submit-info screen by finishing the activity passed in at
 * construction.
 */
package com.pelmenia.app.module.physicalgoods;

import com.pelmenia.base.OnRightClickListener;

class CloseActivityListener implements OnRightClickListener {
	final PhysicalGoodsSubmitInfoActivity activity;

	CloseActivityListener(PhysicalGoodsSubmitInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick() {
		activity.finish();
	}
}
