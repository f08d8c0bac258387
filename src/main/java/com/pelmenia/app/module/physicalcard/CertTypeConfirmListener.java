/*
 * Confirm handler for the certificate-type dialog. It writes the stored index to the view, 0 as
 * "身份证" and any other value as "护照", then dismisses the dialog.
 */
package com.pelmenia.app.module.physicalcard;

import android.content.DialogInterface;

class CertTypeConfirmListener implements DialogInterface.OnClickListener {
    
    final CertTypeClickListener owner;
    
    CertTypeConfirmListener(final CertTypeClickListener certTypeClickListener) {
        this.owner = certTypeClickListener;
    }
    
    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        owner.activity.identificationTypeView.setText(owner.activity.selectedIdTypeIndex == 0 ? "身份证" : "护照");
        dialog.dismiss();
    }
}
