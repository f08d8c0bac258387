/*
 * Dismisses the ConfirmDialog it was built with whenever the dialog button it is attached to is
 * clicked, and takes no other action.
 */
package com.pelmenia.app.module.contacts;

import android.content.DialogInterface;

import com.pelmenia.base.pelmenia.base.dialog.ConfirmDialog;

class DialogDismissListener implements DialogInterface.OnClickListener
{
    final ContactListActivity activity;
    final ConfirmDialog dialog;

    DialogDismissListener(ContactListActivity activity, ConfirmDialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        this.dialog.dismiss();
    }
}
