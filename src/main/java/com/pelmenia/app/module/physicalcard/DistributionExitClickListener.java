/*
 * Dialog button handler that discards address edits: it dismisses the ConfirmDialog it was built
 * with, not the DialogInterface passed in, and then closes the activity without saving.
 */
package com.pelmenia.app.module.physicalcard;

import android.content.DialogInterface;

import com.pelmenia.base.pelmenia.base.dialog.ConfirmDialog;

class DistributionExitClickListener implements DialogInterface.OnClickListener {
    final DistributionInformationActivity activity;
    final ConfirmDialog dialog;

    DistributionExitClickListener(DistributionInformationActivity activity, ConfirmDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.dialog.dismiss();
        activity.finish();
    }
}
