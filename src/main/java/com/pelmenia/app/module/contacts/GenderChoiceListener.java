/*
 * Stores the tapped row of the gender list, 0 for "男" and 1 for "女", in activity.pendingFlag;
 * genderText waits for confirm.
 */
package com.pelmenia.app.module.contacts;

import android.content.DialogInterface;

class GenderChoiceListener implements DialogInterface.OnClickListener {
    final GenderPickClickListener parent;

    GenderChoiceListener(GenderPickClickListener theParent){
        parent = theParent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        parent.activity.pendingFlag = which;
    }
}
