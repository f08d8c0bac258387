/*
 * Handles the dialog's confirm button: it starts order submission through the activity, then
 * dismisses the dialog, in that order.
 */
package com.pelmenia.app.module.physicalgoods;

import android.app.Dialog;
import android.view.View;

class SubmitOrderConfirmListener implements View.OnClickListener {

    final PhysicalGoodsSubmitOrderActivity activity;
    final Dialog dialog;

    SubmitOrderConfirmListener(PhysicalGoodsSubmitOrderActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.submitOrder();
        dialog.dismiss();
    }

}
