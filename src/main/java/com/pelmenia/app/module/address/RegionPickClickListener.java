package com.pelmenia.app.module.address;

import android.view.View;

/**
 * Same action as RegionClickListener: calls hideAddPanel on the modify screen.
 */
class RegionPickClickListener implements View.OnClickListener {
	RegionPickClickListener(AddressModifyActivity addressModifyActivity) {
		this.activity = addressModifyActivity;
	}

	final AddressModifyActivity activity;

	@Override
	public void onClick(View view) {
		this.activity.hideAddPanel();
	}
}
