package com.pelmenia.app.module.contacts;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

class GenderPickClickListener  implements View.OnClickListener {
    final ContactModifyActivity activity;

    GenderPickClickListener(ContactModifyActivity theActivity){
        activity = theActivity;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("性别");
        String[] items = {"男","女"};
        // Empty text or "男" preselects item 0, any other text item 1. The preselected row goes to
        // pendingFlag, and so do taps; genderText changes only on confirm.
        activity.pendingFlag = TextUtils.isEmpty(activity.genderText.getText().toString().trim())||activity.genderText.getText().toString().trim().equals("男")?0:1;
        builder.setSingleChoiceItems(items, activity.pendingFlag,
                new GenderChoiceListener(this)).
                setNegativeButton("取消",new GenderCancelListener(this)).
                setPositiveButton("确认", new GenderConfirmListener(this)).setCancelable(true).
                show();
    }
}
