/*
 * Negative-button handler for the delete confirmation dialog. It logs a cancel analytics event and
 * dismisses the dialog without deleting anything.
 */
package com.pelmenia.app.module.address;

import android.content.DialogInterface;

import com.pelmenia.base.pelmenia.base.dialog.ConfirmDialog;
import com.umeng.analytics.MobclickAgent;

class CancelDeleteListener implements
        DialogInterface.OnClickListener {
    CancelDeleteListener(DeliveryAddressAdapter addressAdapter,
                         ConfirmDialog confirmDialog) {
        this.adapter = addressAdapter;
        this.dialog = confirmDialog;
    }

    final DeliveryAddressAdapter adapter;
    final ConfirmDialog dialog;

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // The adapter supplies the activity used as the analytics context.
        MobclickAgent.onEvent(this.adapter.activity, "click_deliveryadddelete_cancel");
        this.dialog.dismiss();
    }
}
