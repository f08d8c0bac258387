/*
 * On a long press, asks ContactListActivity to confirm deleting the contact at that position in
 * activity.contacts.
 */
package com.pelmenia.app.module.contacts;

import android.view.View;
import android.widget.AdapterView;

class ContactListItemLongClickListener implements AdapterView.OnItemLongClickListener
{
    final ContactListActivity activity;

    ContactListItemLongClickListener(ContactListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id)
    {
        activity.confirmDelete(activity.contacts.get(position));
        // Returning true consumes the long press, so no ordinary item click follows it.
        return true;
    }
}
