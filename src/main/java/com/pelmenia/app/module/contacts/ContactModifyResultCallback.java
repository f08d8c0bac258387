package com.pelmenia.app.module.contacts;

import android.view.View;

import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.model.contact.BizResultOfModifyContact;

class ContactModifyResultCallback extends ApiCallback<BizResultOfModifyContact>
{
    final ContactListActivity activity;

    ContactModifyResultCallback(ContactListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int callingId, BizResultOfModifyContact data)
    {
        onModifyResult(callingId, data);
    }

    /**
     * On success the returned result is not read. The activity's loadContacts is called
     * and its progress bar is hidden.
     */
    public void onModifyResult(int callingId, BizResultOfModifyContact data)
    {
        activity.loadContacts();
        activity.progressBar.setVisibility(View.GONE);
    }
}
