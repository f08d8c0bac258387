/*
 * Stores each new contact list as BookingNowActivity's bookingPersons, replacing the previous list
 * rather than merging it, and logs the new size.
 */
package com.pelmenia.app.module.store;

import android.util.Log;

import com.pelmenia.app.model.contact.Contact;

import java.util.List;

class BookingPersonCallback implements ContactListListener {
    final BookingNowActivity activity;

    BookingPersonCallback(BookingNowActivity activity){this.activity=activity;}

    @Override
    public void onContactListChanged(List<Contact> contactList) {
        activity.bookingPersons = contactList;
        Log.e("bookingPersonList", "bookingPersonList Size:" + activity.bookingPersons.size());
    }

}
