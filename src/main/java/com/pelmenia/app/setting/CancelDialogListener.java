/*
 * Cancel button handler for the logout confirmation in SettingActivity; it only dismisses the
 * dialog and leaves the user logged in.
 */
package com.pelmenia.app.setting;

import android.content.DialogInterface;

import com.pelmenia.base.pelmenia.base.dialog.ConfirmDialog;

class CancelDialogListener implements DialogInterface.OnClickListener {

    final SettingActivity activity;
    final ConfirmDialog dialog;

    CancelDialogListener(SettingActivity activity, ConfirmDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialog.dismiss();
    }
}
