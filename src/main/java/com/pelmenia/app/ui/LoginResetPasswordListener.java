/*
 * Dialog button handler that closes the dialog, shows a short "reset password" toast and opens the
 * reset-password screen for the given phone number. It keeps the login activity open underneath,
 * so that activity stays on the back stack.
 */
package com.pelmenia.app.ui;

import android.content.DialogInterface;

import com.pelmenia.app.module.IntentNavigator;
import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.base.pelmenia.base.dialog.ConfirmDialog;

class LoginResetPasswordListener implements DialogInterface.OnClickListener {

	final LoginActivity activity;
	final ConfirmDialog dialog;
	final String phone;
	LoginResetPasswordListener(LoginActivity activity,ConfirmDialog dialog,String pphone) {
		this.activity = activity;
		this.dialog = dialog;
		this.phone = pphone;
	}
	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		dialog.dismiss();
		CommonUtils.showToast(activity.getApplicationContext(), "重设密码");
		IntentNavigator.startResetPassword(activity, phone);
	}
}
