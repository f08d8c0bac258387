/*
 * ContactListListener for the successful-booking screen whose change callback does nothing, so a
 * ContactListAdapter can be built there without reacting to list edits.
 */
package com.pelmenia.app.module.store;

import com.pelmenia.app.model.contact.Contact;

import java.util.List;

class EmptyContactListListener implements ContactListListener {

    final SuccessfullBookingActivity activity;

    EmptyContactListListener(SuccessfullBookingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContactListChanged(List<Contact> contacts) {

    }
}
