/*
 * Callback that ContactListAdapter calls with its live contact list after each add, removal or
 * replacement.
 */
package com.pelmenia.app.module.store;

import com.pelmenia.app.model.contact.Contact;

import java.util.List;

public interface ContactListListener {

    void onContactListChanged(List<Contact> contacts);
}
