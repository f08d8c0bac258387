package com.pelmenia.app.module.contacts;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

class MarriagePickClickListener implements View.OnClickListener {
    final ContactModifyActivity activity;

    MarriagePickClickListener(ContactModifyActivity theActivity){
        activity = theActivity;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("婚姻状态");
        String[] items = {"未婚","已婚"};
        // Empty text or "未婚" preselects item 0, any other text item 1. The preselected row goes to
        // modeFlag, and so do taps; marriageText changes only on confirm.
        activity.modeFlag = TextUtils.isEmpty(activity.marriageText.getText().toString().trim())||activity.marriageText.getText().toString().trim().equals("未婚")?0:1;
        builder.setSingleChoiceItems(items, activity.modeFlag,
                new MarriageChoiceListener(this)).
                setNegativeButton("取消",new MarriageCancelListener(this)).
                setPositiveButton("确认", new MarriageConfirmListener(this)).setCancelable(true).
                show();
    }
}
