package com.pelmenia.app.module.physicalcard;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

/**
 * Opens the single-choice gender dialog for the submit-info activity.
 */
class GenderClickListener implements View.OnClickListener {
    
    final PhysicalCardSubmitInfoActivity activity;
    
    GenderClickListener(final PhysicalCardSubmitInfoActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(final View v) {
        // Preselects and stores an index from the current text: empty or "男" gives 0, anything else
        // gives 1. The choice listener stores a pick, and the view text is written only on confirm.
        activity.selectedGenderIndex = TextUtils.isEmpty(activity.genderView.getText().toString().trim()) ? 0
                                                                          : activity.genderView.getText().toString().trim().equals("男") ? 0
                                                                                  : 1;
        new AlertDialog.Builder(activity).setTitle("性别").setSingleChoiceItems(new CharSequence[] { "男", "女" },
                                                                  activity.selectedGenderIndex,
                                                                  new GenderChoiceListener(this)).setNegativeButton("取消",
                                                                                                                    new GenderCancelListener(this)).setPositiveButton("确认",
                                                                                                                                                                    new GenderConfirmListener(this)).setCancelable(true)
                .show();
    }
}
