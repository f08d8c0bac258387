/*
 * Handles the dialog's cancel button by only dismissing the dialog. The order is not submitted and
 * the activity's state is left unchanged.
 */
package com.pelmenia.app.module.physicalgoods;

import android.app.Dialog;
import android.view.View;

class SubmitInfoDismissListener implements View.OnClickListener {

    final PhysicalGoodsSubmitInfoActivity activity;
    final Dialog dialog;

    SubmitInfoDismissListener(PhysicalGoodsSubmitInfoActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

}
