/*
 * Second step after BookingPersonSaveCallback: reads the reloaded contacts and passes one to
 * returnContact.
 */
package com.pelmenia.app.module.store;

import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.model.contact.Contact;
import com.pelmenia.app.model.contact.ContactList;
import com.pelmenia.app.util.CommonUtils;

import java.util.List;

/**
 * Hands the contact just saved on the add-person form back to it: the list holds the newest last.
 */
class BookingPersonLoadCallback extends ApiCallback<ContactList> {

    final AddNewBookingPersonActivity activity;

    BookingPersonLoadCallback(AddNewBookingPersonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, ContactList data) {
        // A null reply or an empty list skips returnContact; for [A, B, C] it returns C.
        if (data != null && CommonUtils.hasItems(data.getContacts())) {
            List<Contact> contacts = data.getContacts();
            activity.returnContact(contacts.get(contacts.size() - 1));
        }
    }
}
