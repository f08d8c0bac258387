/*
 * Processes the registration response carried in the returned user. Code 1 logs that user in,
 * finishes the other activities except this register screen and shows a success toast. Code 1004
 * shows the registered dialog for the entered phone, and anything else shows a failure toast.
 */
package com.pelmenia.app.ui;

import com.pelmenia.app.GuanaiApp;
import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.model.user.User;
import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.base.ActivityManager;

class RegisterCallback extends ApiCallback<User> {
	final RegisterActivity activity;

	RegisterCallback(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(int requestCode, User response) {
		handleRegisterResult(requestCode, response);
	}

	public void handleRegisterResult(int requestCode, User user) {

		// The result code is read from the user object, so a non-null response is required here.
		int result_code = user.getCode();

		// Register successfully
		if (result_code == 1) {
			GuanaiApp.login(user);
			ActivityManager.getInstance().finishAllExcept(activity);
			CommonUtils.showToast(activity.getApplicationContext(),
					"注册成功");
		} else if (1004 == result_code) {
			activity.showRegisteredDialog(activity.phone);
		} else {
			CommonUtils.showToast(activity, "注册失败");
		}
	}
}
