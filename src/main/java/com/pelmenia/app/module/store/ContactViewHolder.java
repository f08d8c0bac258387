/*
 * Caches every view of a booking-person row, found by id once when ContactListAdapter inflates the
 * row, and stored as the row's tag. The layout fields are shown or hidden as whole rows, while the
 * text fields inside them receive the contact's name, sex, phone and identification values.
 */
package com.pelmenia.app.module.store;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmenia.app.R;

public class ContactViewHolder {

    TextView nameView;

    LinearLayout sexLayout;

    TextView sexView;

    LinearLayout phoneLayout;

    TextView phoneView;

    LinearLayout identificationLayout;

    ImageView avatarView;

    TextView identificationTypeView;

    TextView identificationNumView;

    /**
     * Placeholder label shown instead of the detail rows while the slot has no contact.
     */
    TextView newContactView;

    final ContactListAdapter adapter;

    public ContactViewHolder(
            ContactListAdapter adapter,View convertView) {
        this.adapter = adapter;
        nameView = (TextView) convertView.findViewById(R.id.booking_name);
        sexLayout = (LinearLayout) convertView.findViewById(R.id.sex_ll);
        sexView = (TextView) convertView.findViewById(R.id.sex_tv);
        phoneLayout = (LinearLayout) convertView.findViewById(R.id.phone_ll);
        phoneView = (TextView) convertView.findViewById(R.id.phone_tv);
        identificationLayout = (LinearLayout) convertView
                .findViewById(R.id.identification_ll);
        identificationTypeView = (TextView) convertView
                .findViewById(R.id.identification_type_tv);
        identificationNumView = (TextView) convertView
                .findViewById(R.id.identification_num_tv);
        newContactView = (TextView) convertView.findViewById(R.id.new_contact);

        // Hidden for the DISPLAY role and shown for the other roles when a contact is bound.
        avatarView = (ImageView) convertView.findViewById(R.id.imageView2);

    }
}
