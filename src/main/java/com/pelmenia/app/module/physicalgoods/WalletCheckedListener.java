/*
 * Recalculates the activity's price each time the wallet checkbox changes, in either direction.
 */
package com.pelmenia.app.module.physicalgoods;

import android.widget.CompoundButton;

class WalletCheckedListener implements CompoundButton.OnCheckedChangeListener {
	final PhysicalGoodsSubmitInfoActivity activity;

	WalletCheckedListener(PhysicalGoodsSubmitInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		activity.calculatePrice();
	}
}
