/*
 * Handles a right-click callback from the base library by finishing the held
 * AddressModifyActivity, which closes that screen.
 */
package com.pelmenia.app.module.address;

import com.pelmenia.base.OnRightClickListener;

class ActivityFinishCallback implements OnRightClickListener {
	ActivityFinishCallback(AddressModifyActivity addressModifyActivity) {
		this.activity = addressModifyActivity;
	}

	final AddressModifyActivity activity;

	@Override
	public void onClick() {
		this.activity.finish();
	}
}
