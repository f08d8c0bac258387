/*
 * Click handler that opens the region picker panel on the address modify screen.
 */
package com.pelmenia.app.module.address;

import android.view.View;

class PickerClickListener implements View.OnClickListener {
	PickerClickListener(AddressModifyActivity addressModifyActivity) {
		this.activity = addressModifyActivity;
	}

	final AddressModifyActivity activity;

	@Override
	public void onClick(View view) {
		this.activity.showAddPanel();
	}
}
