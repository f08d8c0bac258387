/*
 * Positive-button handler for the unregistered-number dialog. It dismisses the dialog, starts
 * login and then registration for the same phone, and closes the reset screen.
 */
package com.pelmenia.app.ui;

import android.content.DialogInterface;

import com.pelmenia.app.module.IntentNavigator;
import com.pelmenia.base.pelmenia.base.dialog.ConfirmDialog;

class ResetPasswordDialogListener implements DialogInterface.OnClickListener {
    final ResetPasswordActivity activity;
    final ConfirmDialog dialog;
    final String phone;

    ResetPasswordDialogListener(ResetPasswordActivity activity, ConfirmDialog dialog, String phone) {
        this.activity = activity;
        this.dialog = dialog;
        this.phone = phone;
    }

    public void onClick(DialogInterface arg0, int arg1) {
        dialog.dismiss();
        // Login is launched first and registration second, and both receive the same phone.
        IntentNavigator.startLogin(activity, 0, phone);
        IntentNavigator.startRegister(activity, phone);
        activity.finish();
    }
}
