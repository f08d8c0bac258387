/*
 * Receives contact-list changes and stores the given list on the activity, replacing its contacts
 * reference rather than copying entries.
 */
package com.pelmenia.app.module.physicalgoods;

import com.pelmenia.app.model.contact.Contact;
import com.pelmenia.app.module.store.ContactListListener;

import java.util.List;

class ContactSelectListener implements ContactListListener {
	final PhysicalGoodsSubmitInfoActivity activity;

	ContactSelectListener(PhysicalGoodsSubmitInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onContactListChanged(List<Contact> updatedContacts) {
		this.activity.contacts = updatedContacts;
	}
}
