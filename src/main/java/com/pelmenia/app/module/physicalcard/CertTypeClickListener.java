package com.pelmenia.app.module.physicalcard;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

class CertTypeClickListener implements View.OnClickListener {
    
    final PhysicalCardSubmitInfoActivity activity;
    
    CertTypeClickListener(final PhysicalCardSubmitInfoActivity appActivity) {
        this.activity = appActivity;
    }
    
    @Override
    public void onClick(final View v) {
        // Defaults to 0 for "身份证". Only an exact "护照" preselects 1. The preselected index is
        // stored, the choice listener stores a pick, and the view is written on confirm.
        activity.selectedIdTypeIndex = TextUtils.isEmpty(activity.identificationTypeView.getText().toString().trim()) ? 0
                                              : activity.identificationTypeView.getText().toString().trim().equals("护照") ? 1
                                                      : 0;
        new AlertDialog.Builder(activity).setTitle("证件类型")
                .setSingleChoiceItems(new CharSequence[] { "身份证", "护照" },
                                      activity.selectedIdTypeIndex,
                                      new CertTypeChoiceListener(this)).setNegativeButton("取消", new CertTypeCancelListener(this))
                .setPositiveButton("确认", new CertTypeConfirmListener(this)).setCancelable(true)
                .show();
    }
}
