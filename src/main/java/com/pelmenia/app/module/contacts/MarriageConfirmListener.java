/*
 * Confirm button of the marriage dialog: writes activity.modeFlag into marriageText, 0 as "未婚" and
 * any other value as "已婚", then closes the dialog.
 */
package com.pelmenia.app.module.contacts;

import android.content.DialogInterface;

class MarriageConfirmListener implements DialogInterface.OnClickListener {
    final MarriagePickClickListener parent;

    MarriageConfirmListener(MarriagePickClickListener theParent){
        parent = theParent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        parent.activity.marriageText.setText(parent.activity.modeFlag==0?"未婚":"已婚");
        dialog.dismiss();
    }
}
