/*
 * Delivers a loaded ContactList to ContactsPickerActivity. A non-empty result replaces the
 * activity's contacts and the adapter's list and hides the no-data text. An empty result only
 * shows the no-data text.
 */
package com.pelmenia.app.module.contacts;

import android.view.View;

import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.model.contact.ContactList;
import com.pelmenia.app.util.CommonUtils;

class ContactPickerLoadCallback extends ApiCallback<ContactList>
{
    final ContactsPickerActivity activity;

    ContactPickerLoadCallback(ContactsPickerActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int callingId, ContactList data)
    {
        onContactsLoaded(callingId, data);
    }

    public void onContactsLoaded(int callingId, ContactList data)
    {
        if(CommonUtils.hasItems(data.getContacts())) {
            activity.contacts = data.getContacts();
            activity.adapter.setContacts(activity.contacts);
            activity.noDataText.setVisibility(View.GONE);
        } else {
            // The previous contacts stay both in the activity and in the adapter.
            activity.noDataText.setVisibility(View.VISIBLE);
        }
    }
}
