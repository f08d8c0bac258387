/*
 * API callback for the save request from the modify screen. On success it returns RESULT_OK with
 * an intent extra and closes the screen; on failure it shows the server message. Which extra is
 * returned depends on the activity's isFirst flag.
 */
package com.pelmenia.app.module.address;

import android.app.Activity;

import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.model.card.InvoiceCode;
import com.pelmenia.app.util.CommonUtils;

class SaveAddressCallback extends ApiCallback<InvoiceCode> {

	SaveAddressCallback(AddressModifyActivity addressModifyActivity) {
		this.activity = addressModifyActivity;
	}

	final AddressModifyActivity activity;

	public void onSaveResult(int statusCode, InvoiceCode invoiceCode) {
		if (invoiceCode.isSuccessful()) {
			// When isFirst is true, the returned object is parsed as the new id, and the whole
			// address is returned under "address". Otherwise only the raw returned id is returned
			// under "addressid".
			if (activity.isFirst) {
				// parseInt throws NumberFormatException if the returned object is not numeric. In
				// that case no result is set and the screen stays open.
				activity.address.setId(Integer.parseInt(invoiceCode
						.getReturnObject()));
				activity.setResult(Activity.RESULT_OK,
						activity.getIntent().putExtra("address",
								activity.address));
			} else {
				activity.setResult(
						Activity.RESULT_OK,
						activity.getIntent().putExtra("addressid",
								invoiceCode.getReturnObject()));
			}
			activity.finish();
		} else {
			CommonUtils.showToast(activity, invoiceCode.getMessage());
		}
	}

	@Override
	public void onSuccess(int statusCode, InvoiceCode response) {
		onSaveResult(statusCode, response);
	}
}
