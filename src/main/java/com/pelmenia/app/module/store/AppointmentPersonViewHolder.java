/*
 * Caches the three text views of an appointment-person row, found by id once when the row is
 * inflated, so AppointmentPersonAdapter can rebind a recycled row without searching its view tree
 * again.
 */
package com.pelmenia.app.module.store;

import android.view.View;
import android.widget.TextView;

import com.pelmenia.app.R;

public class AppointmentPersonViewHolder {

    TextView nameView;

    TextView salutationView;

    TextView phoneView;

    final AppointmentPersonAdapter adapter;

    public AppointmentPersonViewHolder(AppointmentPersonAdapter adapter, View convertView) {
        this.adapter = adapter;
        nameView = (TextView) convertView.findViewById(R.id.booking_name);
        salutationView = (TextView) convertView.findViewById(R.id.booking_salutation);
        phoneView = (TextView) convertView.findViewById(R.id.booking_phone);
    }
}
