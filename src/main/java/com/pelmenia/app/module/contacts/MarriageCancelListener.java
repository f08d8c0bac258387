/*
 * Cancel button of the marriage-status dialog: closes it and leaves marriageText as it was.
 */
package com.pelmenia.app.module.contacts;

import android.content.DialogInterface;

class MarriageCancelListener implements DialogInterface.OnClickListener {
    final MarriagePickClickListener parent;

    MarriageCancelListener(MarriagePickClickListener theParent){
        parent = theParent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
