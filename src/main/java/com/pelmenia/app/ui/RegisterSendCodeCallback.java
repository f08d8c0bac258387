/*
 * Handles the reply to a register-screen request for an SMS code. A null result shows a
 * network-error toast, and code 1 shows a toast saying the code was sent. Code 1004 shows the
 * registered dialog for the entered phone, and other codes show the server's error text in a
 * toast.
 */
package com.pelmenia.app.ui;

import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.model.BizResult;
import com.pelmenia.app.util.CommonUtils;

class RegisterSendCodeCallback extends ApiCallback<BizResult> {
	final RegisterActivity activity;

	RegisterSendCodeCallback(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(int requestCode, BizResult response) {
		handleSendCodeResult(requestCode, response);
	}

	public void handleSendCodeResult(int requestCode, BizResult result) {

		if (result != null) {
			if (result.getCode() == 1) {// 发送成功
				CommonUtils.showToast(activity.getApplicationContext(), "短信验证码已经发送！");

			} else if (1004 == result.getCode()) {
				activity.showRegisteredDialog(activity.phone);
			} else {
				CommonUtils.showToast(activity.getApplicationContext(),
						result.getError());
			}
		} else {
			CommonUtils.showToast(activity.getApplicationContext(),
					"网络错误");
		}
	}
}
