/*
 * Dialog button handler that discards invoice edits by dismissing the ConfirmDialog it holds,
 * rather than the one passed in, and then finishing the activity without saving.
 */
package com.pelmenia.app.module.physicalcard;

import android.content.DialogInterface;

import com.pelmenia.base.pelmenia.base.dialog.ConfirmDialog;

class InvoiceExitDialogListener implements DialogInterface.OnClickListener {
    final InvoiceInformationActivity activity;
    final ConfirmDialog dialog;

    InvoiceExitDialogListener(InvoiceInformationActivity activity, ConfirmDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.dialog.dismiss();
        activity.finish();
    }
}
