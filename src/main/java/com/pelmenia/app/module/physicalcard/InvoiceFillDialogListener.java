package com.pelmenia.app.module.physicalcard;

import android.content.DialogInterface;

import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.base.pelmenia.base.dialog.ConfirmDialog;

class InvoiceFillDialogListener implements DialogInterface.OnClickListener {
    final InvoiceInformationActivity activity;
    final ConfirmDialog dialog;

    InvoiceFillDialogListener(InvoiceInformationActivity activity, ConfirmDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.dialog.dismiss();
        // Checks the live edit fields after trimming rather than editedParm, so an address or
        // name of only whitespace blocks the save.
        if (CommonUtils.isNotEmpty(activity.addressEdit.getText().toString().trim()) && CommonUtils.isNotEmpty(activity.nameEdit.getText().toString().trim())) {
            activity.saveInvoice();
        } else {
            CommonUtils.showToast(activity.context, "请完善信息，不能为空");
        }
    }
}
