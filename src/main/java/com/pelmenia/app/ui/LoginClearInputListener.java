/*
 * Dialog button handler that closes the confirm dialog it was built with and then empties the
 * login activity's password field, so the user can type the password again.
 */
package com.pelmenia.app.ui;

import android.content.DialogInterface;

import com.pelmenia.base.pelmenia.base.dialog.ConfirmDialog;

class LoginClearInputListener implements DialogInterface.OnClickListener {

	final LoginActivity activity;
	final ConfirmDialog dialog;
	LoginClearInputListener(LoginActivity activity,ConfirmDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		dialog.dismiss();
		activity.passwordEdit.setText("");
	}
}
