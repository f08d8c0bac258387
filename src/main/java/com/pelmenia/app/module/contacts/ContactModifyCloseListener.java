/*
 * Finishes ContactModifyActivity when its OnRightClickListener callback fires, leaving the edit
 * screen with no further action here.
 */
package com.pelmenia.app.module.contacts;

import com.pelmenia.base.OnRightClickListener;

class ContactModifyCloseListener implements OnRightClickListener
{
    final ContactModifyActivity activity;

    ContactModifyCloseListener(ContactModifyActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick()
    {
        activity.finish();
    }
}
