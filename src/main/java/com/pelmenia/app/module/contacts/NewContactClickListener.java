/*
 * Opens ContactModifyActivity in new-contact mode from the picker and forwards the picker's
 * pickType. When the picker's contacts list has no items, it also sends an isFirstContact flag.
 */
package com.pelmenia.app.module.contacts;

import android.content.Intent;
import android.view.View;

import com.pelmenia.app.util.CommonUtils;

class NewContactClickListener implements View.OnClickListener
{
    final ContactsPickerActivity activity;

    NewContactClickListener(ContactsPickerActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent(activity, ContactModifyActivity.class);
        intent.putExtra("TYPE", ContactEditMode.NEW_CONTACT);
        // Unlike the list screen, this sends no isManage extra.
        intent.putExtra("pickType", activity.pickType);
        if(!CommonUtils.hasItems(activity.contacts)) {
            intent.putExtra("isFirstContact", true);
        }
        activity.startActivity(intent);
    }
}
