/*
 * Stores the tapped marital row (0 for "未婚", 1 for "已婚") in the activity's selectedMarriageIndex
 * until confirm writes it to the view.
 */
package com.pelmenia.app.module.physicalcard;

import android.content.DialogInterface;

class MaritalChoiceListener implements DialogInterface.OnClickListener {
    
    final MaritalClickListener owner;
    
    MaritalChoiceListener(final MaritalClickListener maritalClickListener) {
        this.owner = maritalClickListener;
    }
    
    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        owner.activity.selectedMarriageIndex = which;
    }
}
