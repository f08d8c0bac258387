/*
 * Dialog button handler for the login screen that closes the dialog and opens the reset-password
 * screen for the stored phone number; unlike the confirm handler, it leaves the login activity
 * running.
 */
package com.pelmenia.app.ui;

import android.content.DialogInterface;

import com.pelmenia.app.module.IntentNavigator;
import com.pelmenia.base.pelmenia.base.dialog.ConfirmDialog;

class LoginRegisterListener implements DialogInterface.OnClickListener {

	final LoginActivity activity;
	final ConfirmDialog dialog;
	final String phone;
	LoginRegisterListener(LoginActivity activity,ConfirmDialog dialog, final String pphone) {
		this.activity = activity;
		this.dialog = dialog;
		this.phone = pphone;
	}
	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		dialog.dismiss();
		// jump to reset password activity
		IntentNavigator.startResetPassword(activity, phone);
	}
}
