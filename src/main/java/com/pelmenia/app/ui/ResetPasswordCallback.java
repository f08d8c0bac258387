/*
 * Handles the reset-password response. Code 1 shows a success toast and finishes the reset screen.
 * Any other code shows the server's error in a toast and leaves the screen open for another
 * attempt.
 */
package com.pelmenia.app.ui;

import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.model.BizResult;
import com.pelmenia.app.util.CommonUtils;

/**
 * reset password
 * 
 */
class ResetPasswordCallback extends ApiCallback<BizResult> {
	final ResetPasswordActivity activity;

	ResetPasswordCallback(ResetPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(int requestCode, BizResult response) {
		handleResetResult(requestCode, response);
	}

	public void handleResetResult(int requestCode,BizResult result) {

		if (result.getCode() == 1) {
			CommonUtils.showToast(activity.getApplicationContext(), "重设密码成功");
			activity.finish();
		} else {
			CommonUtils.showToast(activity, result.getError());
		}
	}
}
