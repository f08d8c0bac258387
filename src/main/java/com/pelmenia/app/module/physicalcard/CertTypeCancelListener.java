/*
 * Negative-button handler for the certificate-type dialog. It only dismisses the dialog, so the
 * view text stays as it was even if a pick was stored.
 */
package com.pelmenia.app.module.physicalcard;

import android.content.DialogInterface;

class CertTypeCancelListener implements DialogInterface.OnClickListener {
    
    final CertTypeClickListener owner;
    
    CertTypeCancelListener(final CertTypeClickListener certTypeClickListener) {
        this.owner = certTypeClickListener;
    }
    
    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }
}
