/*
 * Opens the contact picker when a booking-person row is tapped in BookingNowActivity. It records
 * the tapped position on the activity, then starts ContactsPickerActivity for a result, passing
 * PICK_USER and the contacts already chosen.
 */
package com.pelmenia.app.module.store;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pelmenia.app.model.contact.Contact;
import com.pelmenia.app.module.contacts.ContactsPickerActivity;
import com.pelmenia.app.module.contacts.PickType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

class ContactPickerItemClickListener implements AdapterView.OnItemClickListener {

    final BookingNowActivity activity;

    ContactPickerItemClickListener(BookingNowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        activity.selectedPosition = position;// 使用当前选择的位置记录，为回调中使用
        Intent intent = new Intent(activity, ContactsPickerActivity.class);
        intent.putExtra("pickType", PickType.PICK_USER);
        List<Contact> selectedContacts = new ArrayList<>();
        // Null entries in bookingPersons are unfilled slots, so only real contacts are sent as
        // already selected. For example, [A, null, B] sends [A, B].
        for (Contact contact : activity.bookingPersons) {
            if (contact != null) {
                selectedContacts.add(contact);
            }
        }
        // The list is cast to Serializable so it travels as one intent extra, which requires its
        // Contact elements to be serializable.
        intent.putExtra("selectedContacts", (Serializable) selectedContacts);
        // The picker's result returns to the activity under request code 100, and the activity
        // matches it to the row through selectedPosition.
        activity.startActivityForResult(intent, 100);
    }
}
