package com.pelmenia.app.module.contacts;

import android.view.View;

import java.util.ArrayList;

import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.model.contact.ContactList;
import com.pelmenia.app.util.CommonUtils;

class ContactListLoadCallback extends ApiCallback<ContactList>
{
    final ContactListActivity activity;

    ContactListLoadCallback(ContactListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int callingId, ContactList data)
    {
        onContactsLoaded(callingId, data);
    }

    /**
     * An empty result clears the previous list and shows the no-data text. The progress
     * bar is hidden either way. activity.contacts is updated with the adapter because the click
     * listeners index into it.
     */
    public void onContactsLoaded(int callingId, ContactList data)
    {
        if(CommonUtils.hasItems(data.getContacts())) {
            activity.contacts = data.getContacts();
            activity.adapter.setContacts(activity.contacts);
            activity.noDataText.setVisibility(View.GONE);
        } else {
            activity.contacts = new ArrayList<>();
            activity.adapter.setContacts(activity.contacts);
            activity.noDataText.setVisibility(View.VISIBLE);
        }
        activity.progressBar.setVisibility(View.GONE);
    }
}
