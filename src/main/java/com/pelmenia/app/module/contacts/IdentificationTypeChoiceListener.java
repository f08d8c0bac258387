/*
 * Stores the tapped row of the identification-type list, 0 for "身份证" and 1 for "护照", in
 * activity.checkedIndex until confirm.
 */
package com.pelmenia.app.module.contacts;

import android.content.DialogInterface;

class IdentificationTypeChoiceListener implements DialogInterface.OnClickListener {
    final IdentificationTypePickClickListener parent;

    IdentificationTypeChoiceListener(IdentificationTypePickClickListener theParent){
        parent = theParent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        parent.activity.checkedIndex = which;
    }
}
