/*
 * Stores the tapped row of the certificate-type list (0 or 1) in the activity's
 * selectedIdTypeIndex; the view text changes only on confirm.
 */
package com.pelmenia.app.module.physicalcard;

import android.content.DialogInterface;

class CertTypeChoiceListener implements DialogInterface.OnClickListener {
    
    final CertTypeClickListener owner;
    
    CertTypeChoiceListener(final CertTypeClickListener certTypeClickListener) {
        this.owner = certTypeClickListener;
    }
    
    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        owner.activity.selectedIdTypeIndex = which;
    }
}
