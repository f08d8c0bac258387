package com.pelmenia.app.module.physicalcard;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

class MaritalClickListener implements View.OnClickListener {
    
    final PhysicalCardSubmitInfoActivity activity;
    
    MaritalClickListener(final PhysicalCardSubmitInfoActivity appActivity) {
        this.activity = appActivity;
    }
    
    @Override
    public void onClick(final View v) {
        // Preselects and stores an index from the current text: empty or "未婚" gives 0, anything
        // else gives 1. The choice listener stores a pick, and the view is written on confirm.
        activity.selectedMarriageIndex = TextUtils.isEmpty(activity.marriageView.getText().toString().trim()) ? 0
                                              : activity.marriageView.getText().toString().trim().equals("未婚") ? 0 : 1;
        new AlertDialog.Builder(activity).setTitle("婚姻状态")
                .setSingleChoiceItems(new CharSequence[] { "未婚", "已婚" },
                                      activity.selectedMarriageIndex,
                                      new MaritalChoiceListener(this))
                                                                      .setNegativeButton("取消", new MaritalCancelListener(this))
                                                                      .setPositiveButton("确认", new MaritalConfirmListener(this))
                                                                      .setCancelable(true)
                                                                      .show();
    }
}
