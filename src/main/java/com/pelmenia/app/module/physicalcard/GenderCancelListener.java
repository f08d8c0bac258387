/*
 * Negative-button handler for the gender dialog. It only dismisses the dialog, so the gender view
 * keeps its old text even if selectedGenderIndex changed.
 */
package com.pelmenia.app.module.physicalcard;

import android.content.DialogInterface;

class GenderCancelListener implements DialogInterface.OnClickListener {
    
    final GenderClickListener owner;
    
    GenderCancelListener(final GenderClickListener genderClickListener) {
        this.owner = genderClickListener;
    }
    
    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }
}
