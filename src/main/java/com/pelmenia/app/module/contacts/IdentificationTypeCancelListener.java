/*
 * Cancel button of the identification-type dialog: closes it without touching
 * identificationTypeText or the number field's length filter.
 */
package com.pelmenia.app.module.contacts;

import android.content.DialogInterface;

class IdentificationTypeCancelListener implements DialogInterface.OnClickListener{
    final IdentificationTypePickClickListener parent;

    IdentificationTypeCancelListener(IdentificationTypePickClickListener theParent){
        parent = theParent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
