/*
 * Finishes ContactsPickerActivity when its OnRightClickListener callback fires, so the picker
 * closes without setting a result here.
 */
package com.pelmenia.app.module.contacts;

import com.pelmenia.base.OnRightClickListener;

class PickerCloseListener implements OnRightClickListener
{
    final ContactsPickerActivity activity;

    PickerCloseListener(ContactsPickerActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick()
    {
        activity.finish();
    }
}
