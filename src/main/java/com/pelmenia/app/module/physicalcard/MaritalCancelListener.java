/*
 * Negative-button handler for the marital-status dialog. It only dismisses the dialog, so
 * marriageView stays unchanged even if selectedMarriageIndex was altered.
 */
package com.pelmenia.app.module.physicalcard;

import android.content.DialogInterface;

class MaritalCancelListener implements DialogInterface.OnClickListener {
    
    final MaritalClickListener owner;
    
    MaritalCancelListener(final MaritalClickListener maritalClickListener) {
        this.owner = maritalClickListener;
    }
    
    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }
}
