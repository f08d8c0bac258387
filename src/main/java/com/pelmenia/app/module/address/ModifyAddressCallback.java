/*
 * API callback for the address update request. On a successful result it returns RESULT_OK and
 * closes the modify screen; otherwise it shows the server's message in a toast and keeps the
 * screen open.
 */
package com.pelmenia.app.module.address;

import android.app.Activity;

import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.model.address.BizResultOfModifyAddress;
import com.pelmenia.app.util.CommonUtils;

class ModifyAddressCallback extends ApiCallback<BizResultOfModifyAddress> {

	ModifyAddressCallback(AddressModifyActivity addressModifyActivity) {
		this.activity = addressModifyActivity;
	}

	final AddressModifyActivity activity;

	public void onModifySuccess(int statusCode,
			BizResultOfModifyAddress result) {
		// A null result would throw here, because the callback does not check for null.
		if (result.isSuccessful()) {
			this.activity.setResult(Activity.RESULT_OK);
			this.activity.finish();
		} else {
			CommonUtils.showToast(activity, result.getMessage());
		}
	}

	@Override
	public void onSuccess(int statusCode, BizResultOfModifyAddress response) {
		onModifySuccess(statusCode, response);
	}
}
