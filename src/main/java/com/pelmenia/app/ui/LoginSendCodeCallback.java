/*
 * Handles the server reply to a login-screen request for an SMS code. Code 1 shows a toast saying
 * the code was sent, and 1001 (a user who has not registered) opens the activity's unregistered
 * dialog for its current phone number. Any other code shows the server's error text in a toast.
 */
package com.pelmenia.app.ui;

import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.model.BizResult;
import com.pelmenia.app.util.CommonUtils;

/**
 * 登录界面获取/重新获取短信验证码
 * 
 */
class LoginSendCodeCallback extends ApiCallback<BizResult> {
	final LoginActivity activity;

	LoginSendCodeCallback(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(int requestCode, BizResult response) {
		handleSendCodeResult(requestCode, response);
	}

	public void handleSendCodeResult(int requestCode, BizResult result) {
		if (result.getCode() == 1) {
			CommonUtils.showToast(activity.getApplicationContext(), "短信验证码已经发送！");
		} else if (result.getCode() == 1001) {
			//用户还没有注册
			activity.showUnregisteredDialog(activity.phoneNumber);
		} else {
			CommonUtils.showToast(activity.getApplicationContext(),
					result.getError());
		}
	}

}
