/*
 * Confirm handler for the marital dialog. It writes "未婚" for index 0 and "已婚" otherwise to
 * marriageView, calls the activity's refreshMarriageState, then dismisses the dialog.
 */
package com.pelmenia.app.module.physicalcard;

import android.content.DialogInterface;

class MaritalConfirmListener implements DialogInterface.OnClickListener {
    
    final MaritalClickListener owner;
    
    MaritalConfirmListener(final MaritalClickListener maritalClickListener) {
        this.owner = maritalClickListener;
    }
    
    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        owner.activity.marriageView.setText(owner.activity.selectedMarriageIndex == 0 ? "未婚" : "已婚");
        owner.activity.refreshMarriageState();
        dialog.dismiss();
    }
}
