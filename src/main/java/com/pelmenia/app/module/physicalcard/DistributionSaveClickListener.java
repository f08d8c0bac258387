/*
 * Dialog button handler that saves the address after the dialog closes, unless the original and
 * edited address have the same toString, in which case it shows a no-change toast instead.
 */
package com.pelmenia.app.module.physicalcard;

import android.content.DialogInterface;

import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.base.pelmenia.base.dialog.ConfirmDialog;

class DistributionSaveClickListener implements DialogInterface.OnClickListener {
    final DistributionInformationActivity activity;
    final ConfirmDialog dialog;

    DistributionSaveClickListener(DistributionInformationActivity activity, ConfirmDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.dialog.dismiss();
        // Requires addressBean to be non-null, since it is dereferenced here without a check.
        if (activity.addressBean.toString().equals(activity.addressInfo.toString())){
            CommonUtils.showToast(activity.context,"配送信息暂无更改");
            return;
        }
        activity.saveAddress();
    }
}
