/*
 * Click handler for the default option on the modify screen. It only logs an analytics event,
 * whose name depends on isEdit.
 */
package com.pelmenia.app.module.address;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

class SetDefaultModifyClickListener implements View.OnClickListener {
	SetDefaultModifyClickListener(AddressModifyActivity addressModifyActivity) {
		this.activity = addressModifyActivity;
	}

	final AddressModifyActivity activity;

	@Override
	public void onClick(View view) {
		// In edit mode the event name is the same one SaveClickListener logs for an edit save.
		if (this.activity.isEdit)
			MobclickAgent.onEvent(this.activity.context, "click_deliveryaddedit_save");
		else
			MobclickAgent.onEvent(this.activity.context, "click_deliveryaddadd_setasdefault");
	}
}
