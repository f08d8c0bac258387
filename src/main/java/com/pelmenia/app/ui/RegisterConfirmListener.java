/*
 * Dialog button handler for the register screen: it closes the dialog, opens the login screen with
 * the stored phone number and a first argument of 0, then finishes the register activity.
 */
package com.pelmenia.app.ui;

import android.content.DialogInterface;

import com.pelmenia.app.module.IntentNavigator;
import com.pelmenia.base.pelmenia.base.dialog.ConfirmDialog;

class RegisterConfirmListener implements DialogInterface.OnClickListener {
	final RegisterActivity activity;
	final ConfirmDialog dialog;
	final String phone;
	RegisterConfirmListener(RegisterActivity activity,ConfirmDialog dialog, final String pphone) {
		this.activity = activity;
		this.dialog = dialog;
		this.phone = pphone;
	}
	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		dialog.dismiss();
		// jump to login activity, login with specific phone
		IntentNavigator.startLogin(activity,0,phone);
		activity.finish();
	}
}
