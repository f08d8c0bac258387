/*
 * Confirm handler of a delete dialog: asks ContactListActivity to delete the contact it was built
 * with, then dismisses the ConfirmDialog it holds.
 */
package com.pelmenia.app.module.contacts;

import android.content.DialogInterface;

import com.pelmenia.app.model.contact.Contact;
import com.pelmenia.base.pelmenia.base.dialog.ConfirmDialog;

class DeleteContactConfirmListener implements DialogInterface.OnClickListener
{
    final ContactListActivity activity;
    final Contact contact;
    final ConfirmDialog dialog;

    DeleteContactConfirmListener(ContactListActivity activity, Contact contact, ConfirmDialog dialog)
    {
        this.activity = activity;
        this.contact = contact;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        activity.deleteContact(contact);
        // Dismisses the stored ConfirmDialog, not the DialogInterface passed in.
        this.dialog.dismiss();
    }
}
