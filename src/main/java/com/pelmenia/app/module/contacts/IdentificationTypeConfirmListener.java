/*
 * Confirm button of the identification-type dialog: writes the type chosen in
 * activity.checkedIndex into identificationTypeText and sets the number field's maximum length to
 * match, then closes the dialog.
 */
package com.pelmenia.app.module.contacts;

import android.content.DialogInterface;
import android.text.InputFilter;

class IdentificationTypeConfirmListener implements DialogInterface.OnClickListener{
    final IdentificationTypePickClickListener parent;

    IdentificationTypeConfirmListener(IdentificationTypePickClickListener theParent){
        parent = theParent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        parent.activity.identificationTypeText.setText(parent.activity.checkedIndex==0?"身份证":"护照");
        // setFilters replaces the whole filter array, so the cap switches between 18 characters
        // for index 0 and 11 for any other index each time a type is confirmed.
        if(parent.activity.checkedIndex==0){
            InputFilter[] filters = {new InputFilter.LengthFilter(18)};
            parent.activity.identificationNumEdit.setFilters(filters);
        }else{
            InputFilter[] filters = {new InputFilter.LengthFilter(11)};
            parent.activity.identificationNumEdit.setFilters(filters);
        }
        dialog.dismiss();
    }
}
