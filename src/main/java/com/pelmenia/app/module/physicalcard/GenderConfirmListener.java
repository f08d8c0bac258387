/*
 * Confirm handler for the gender dialog. It writes "男" for index 0 and "女" otherwise, calls the
 * activity's refreshMarriageState after the text changes, then dismisses the dialog.
 */
package com.pelmenia.app.module.physicalcard;

import android.content.DialogInterface;

class GenderConfirmListener implements DialogInterface.OnClickListener {
    
    final GenderClickListener owner;
    
    GenderConfirmListener(final GenderClickListener genderClickListener) {
        this.owner = genderClickListener;
    }
    
    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        owner.activity.genderView.setText(owner.activity.selectedGenderIndex == 0 ? "男" : "女");
        owner.activity.refreshMarriageState();
        dialog.dismiss();
    }
}
