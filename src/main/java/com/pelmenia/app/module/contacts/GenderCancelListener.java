/*
 * Cancel button of the gender dialog: closes it and leaves genderText unchanged, so any row tapped
 * before cancelling is dropped.
 */
package com.pelmenia.app.module.contacts;

import android.content.DialogInterface;

class GenderCancelListener implements DialogInterface.OnClickListener {
    final GenderPickClickListener parent;

    GenderCancelListener(GenderPickClickListener theParent){
        parent = theParent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
