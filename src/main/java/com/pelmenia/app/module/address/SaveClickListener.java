package com.pelmenia.app.module.address;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

/**
 * Save button handler for the modify screen. It validates the form, logs an analytics event and
 * then calls addAddress in edit mode or saveAddress otherwise.
 */
class SaveClickListener implements View.OnClickListener {
	SaveClickListener(AddressModifyActivity addressModifyActivity) {
		this.activity = addressModifyActivity;
	}

	final AddressModifyActivity activity;

	@Override
	public void onClick(View view) {
		// Nothing is sent when validateForm returns false.
		if (this.activity.validateForm()) {
			if (this.activity.isEdit) {
				MobclickAgent.onEvent(this.activity.context, "click_deliveryaddedit_save");
				this.activity.addAddress();
			} else {
				MobclickAgent.onEvent(this.activity.context, "click_deliveryaddadd_save");//添加新地址
				this.activity.saveAddress();
			}
		}
	}
}
