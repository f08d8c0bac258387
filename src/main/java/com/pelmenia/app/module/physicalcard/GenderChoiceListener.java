/*
 * Stores the tapped gender row (0 for "男", 1 for "女") in the activity's selectedGenderIndex; the
 * view is rewritten only on confirm.
 */
package com.pelmenia.app.module.physicalcard;

import android.content.DialogInterface;

class GenderChoiceListener implements DialogInterface.OnClickListener {
    
    final GenderClickListener owner;
    
    GenderChoiceListener(final GenderClickListener genderClickListener) {
        this.owner = genderClickListener;
    }
    
    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        owner.activity.selectedGenderIndex = which;
    }
}
