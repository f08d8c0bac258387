/*
 * Confirm button of the gender dialog: writes activity.pendingFlag into genderText, 0 as "男" and
 * any other value as "女", then closes the dialog.
 */
package com.pelmenia.app.module.contacts;

import android.content.DialogInterface;

class GenderConfirmListener implements DialogInterface.OnClickListener {
    final GenderPickClickListener parent;

    GenderConfirmListener(GenderPickClickListener theParent){
        parent = theParent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        parent.activity.genderText.setText(parent.activity.pendingFlag==0?"男":"女");
        dialog.dismiss();
    }
}
