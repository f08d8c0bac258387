/*
 * Confirm button handler for the logout dialog: it dismisses the dialog, logs out through
 * GuanaiApp and finishes SettingActivity through ActivityManager.
 */
package com.pelmenia.app.setting;

import android.content.DialogInterface;

import com.pelmenia.app.GuanaiApp;
import com.pelmenia.base.ActivityManager;
import com.pelmenia.base.pelmenia.base.dialog.ConfirmDialog;

class LogoutDialogListener implements DialogInterface.OnClickListener {

    final SettingActivity activity;
    final ConfirmDialog dialog;

    LogoutDialogListener(SettingActivity activity, ConfirmDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The dialog is dismissed first, before the activity that owns it is finished.
        dialog.dismiss();
        GuanaiApp.logout();
        ActivityManager.getInstance().finishActivity(activity);
    }
}
