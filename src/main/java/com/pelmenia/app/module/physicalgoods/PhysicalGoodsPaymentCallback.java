package com.pelmenia.app.module.physicalgoods;

import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.model.payment.ChargeResult;
import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.app.util.LoadingDialog;

class PhysicalGoodsPaymentCallback extends ApiCallback<ChargeResult> {
	final PhysicalGoodsPaymentActivity activity;

	PhysicalGoodsPaymentCallback(PhysicalGoodsPaymentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(int status, ChargeResult data) {
		ChargeResult result = data;
		handleChargeResult(status, result);
	}

	public void handleChargeResult(int statusCode, ChargeResult result) {
		// Code 1 passes the charge to startPayment. Any other code shows the server's error text,
		// and a null result does nothing.
		if (null != result && 1 == result.getCode()) {
			activity.startPayment(result);
		} else if (null != result) {
			CommonUtils.showToast(activity.context, result.getError());
		}
	}

	@Override
	public void onFinish() {
		// The loading dialog is closed in onFinish rather than in the success branch, so closing
		// it does not depend on the result code.
		super.onFinish();
		LoadingDialog.dismiss();
	}
}
