/*
 * Handles the dialog's confirm button: it submits the order through the activity, then dismisses
 * the dialog, so submission starts while the dialog is still open.
 */
package com.pelmenia.app.module.physicalgoods;

import android.app.Dialog;
import android.view.View;

class SubmitInfoConfirmListener implements View.OnClickListener {

    final PhysicalGoodsSubmitInfoActivity activity;
    final Dialog dialog;

    SubmitInfoConfirmListener(PhysicalGoodsSubmitInfoActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.submitOrder();
        dialog.dismiss();
    }

}
