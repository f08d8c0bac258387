/*
 * Keeps a reference to ContactListActivity and declares no methods of its own.
 */
package com.pelmenia.app.module.contacts;

class ContactListItemCallback implements ContactItemListener {

    final ContactListActivity activity;
    ContactListItemCallback (ContactListActivity activity) {
        this.activity=activity;

    }
}
