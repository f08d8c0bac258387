/*
 * Dialog button handler for the login screen: it closes the dialog, opens registration prefilled
 * with the stored phone number, then finishes the login activity so that screen is not left
 * running behind registration.
 */
package com.pelmenia.app.ui;

import android.content.DialogInterface;

import com.pelmenia.app.module.IntentNavigator;
import com.pelmenia.base.pelmenia.base.dialog.ConfirmDialog;

class LoginConfirmListener implements DialogInterface.OnClickListener {
	final LoginActivity activity;
	final ConfirmDialog dialog;
	final String phone;
	LoginConfirmListener(LoginActivity activity,ConfirmDialog dialog, final String pphone) {
		this.activity = activity;
		this.dialog = dialog;
		this.phone = pphone;
	}
	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		dialog.dismiss();
		// jump to register activity, register with specific phone number
		IntentNavigator.startRegister(activity,phone);
		activity.finish();
	}
}
