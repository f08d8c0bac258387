/*
 * Opens the contact picker when a contact row is tapped, passing the pick mode and the contacts
 * already chosen, and remembers which row started it.
 */
package com.pelmenia.app.module.physicalgoods;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pelmenia.app.model.contact.Contact;
import com.pelmenia.app.module.contacts.ContactsPickerActivity;
import com.pelmenia.app.module.contacts.PickType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

class ContactItemClickListener implements AdapterView.OnItemClickListener {
	final PhysicalGoodsSubmitInfoActivity activity;

	ContactItemClickListener(PhysicalGoodsSubmitInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The tapped position is stored on the activity before launching, so it is already set
		// when the result for request 101 comes back.
		this.activity.pendingContactIndex = position;
		Intent intent = new Intent(this.activity, ContactsPickerActivity.class);
		if (this.activity.product.isSupportReportDelivery()) {
			intent.putExtra("pickType", PickType.PICK_CHECKER);
		} else {
			intent.putExtra("pickType", PickType.PICK_CHECKER_WITHOUT_REPORT);
		}
		// Null slots in activity.contacts are dropped, so the picker gets only real contacts; an
		// all-null list sends an empty ArrayList.
		List<Contact> selected = new ArrayList<Contact>();
		for (Contact contact : activity.contacts) {
			if (contact != null) {
				selected.add(contact);
			}
		}

		intent.putExtra("selectedContacts", (Serializable) selected);
		this.activity.startActivityForResult(intent, 101);

	}
}
