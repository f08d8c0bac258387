/*
 * Stores the tapped row of the marriage list, 0 for "未婚" and 1 for "已婚", in activity.modeFlag
 * until confirm.
 */
package com.pelmenia.app.module.contacts;

import android.content.DialogInterface;

class MarriageChoiceListener implements DialogInterface.OnClickListener {
    final MarriagePickClickListener parent;

    MarriageChoiceListener(MarriagePickClickListener theParent){
        parent = theParent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        parent.activity.modeFlag = which;
    }
}
