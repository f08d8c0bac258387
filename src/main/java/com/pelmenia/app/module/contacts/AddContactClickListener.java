/*
 * Opens ContactModifyActivity in new-contact mode from the contact list screen, sending the edit
 * mode, PICK_CHECKER as pick type and isManage true as intent extras.
 */
package com.pelmenia.app.module.contacts;

import android.content.Intent;
import android.view.View;

import com.pelmenia.app.util.CommonUtils;

class AddContactClickListener implements View.OnClickListener
{
    final ContactListActivity activity;

    AddContactClickListener(ContactListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent(activity, ContactModifyActivity.class);
        intent.putExtra("TYPE", ContactEditMode.NEW_CONTACT);
        intent.putExtra("pickType", PickType.PICK_CHECKER);
        intent.putExtra("isManage", true);
        // The first-contact flag is added only when CommonUtils.hasItems finds no items in
        // activity.contacts at click time.
        if(!CommonUtils.hasItems(activity.contacts)) {
            intent.putExtra("isFirstContact", true);
        }
        intent.putExtra("isManage", true);
        activity.startActivity(intent);
    }
}
