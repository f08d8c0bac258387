/*
 * Dialog button handler whose only action is to dismiss the confirm dialog it was built with,
 * leaving the login screen as it is.
 */
package com.pelmenia.app.ui;

import android.content.DialogInterface;

import com.pelmenia.base.pelmenia.base.dialog.ConfirmDialog;

class LoginDismissListener implements DialogInterface.OnClickListener {
	final LoginActivity activity;
	final ConfirmDialog dialog;
	LoginDismissListener(LoginActivity activity,ConfirmDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		dialog.dismiss();
	}
}
