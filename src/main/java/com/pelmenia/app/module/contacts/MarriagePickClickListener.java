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
        // Empty text or "未婚" preselects item 0, any other text item 1. Taps go to modeFlag;
        // marriageText changes only on confirm.
        builder.setSingleChoiceItems(items, TextUtils.isEmpty(activity.marriageText.getText().toString().trim())||activity.marriageText.getText().toString().trim().equals("未婚")?0:1,
                new MarriageChoiceListener(this)).
                setNegativeButton("取消",new MarriageCancelListener(this)).
                setPositiveButton("确认", new MarriageConfirmListener(this)).setCancelable(true).
                show();
    }
}
