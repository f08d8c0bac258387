/*
 * Handles the dialog's cancel button by only dismissing the dialog. The order is not submitted and
 * the activity's price state is untouched.
 */
package com.pelmenia.app.module.physicalgoods;

import android.app.Dialog;
import android.view.View;

class SubmitOrderDismissListener implements View.OnClickListener {

    final PhysicalGoodsSubmitOrderActivity activity;
    final Dialog dialog;

    SubmitOrderDismissListener(PhysicalGoodsSubmitOrderActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

}
