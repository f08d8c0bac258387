package com.pelmenia.app.module.contacts;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

class IdentificationTypePickClickListener implements View.OnClickListener {
    final ContactModifyActivity activity;

    IdentificationTypePickClickListener(ContactModifyActivity theActivity){
        activity = theActivity;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("证件类型");
        String[] items = {"身份证","护照"};
        // Unlike the other pickers, only the exact text "护照" preselects item 1; empty or any other
        // text preselects item 0. The preselected row goes to checkedIndex, and so do taps.
        activity.checkedIndex = !TextUtils.isEmpty(activity.identificationTypeText.getText().toString().trim())&&activity.identificationTypeText.getText().toString().trim().equals("护照")?1:0;
        builder.setSingleChoiceItems(items, activity.checkedIndex,
                new IdentificationTypeChoiceListener(this)).
                setNegativeButton("取消",new IdentificationTypeCancelListener(this)).
                setPositiveButton("确认", new IdentificationTypeConfirmListener(this)).setCancelable(true).
                show();
    }
}
