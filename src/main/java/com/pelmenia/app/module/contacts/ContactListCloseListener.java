/*
 * Closes the contact list screen by finishing ContactListActivity when its OnRightClickListener
 * callback fires.
 */
package com.pelmenia.app.module.contacts;

import com.pelmenia.base.OnRightClickListener;

class ContactListCloseListener implements OnRightClickListener
{
    final ContactListActivity activity;

    ContactListCloseListener(ContactListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick()
    {
        activity.finish();
    }
}
