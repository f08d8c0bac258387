/*
 * Opens a date picker for the contact's birth date and hands the chosen date to a
 * BirthDateSetListener tied back to this listener's activity.
 */
package com.pelmenia.app.module.contacts;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

class BirthPickClickListener implements View.OnClickListener {
    final ContactModifyActivity activity;

    BirthPickClickListener(ContactModifyActivity theActivity){
        activity = theActivity;
    }

    @Override
    public void onClick(View v) {

        // The dialog opens on activity.calendar, which BirthDateSetListener resets after each
        // pick, so reopening shows the last chosen date.
        DatePickerDialog pickerDialog = new DatePickerDialog(activity,new BirthDateSetListener(this),
                activity.calendar.get(Calendar.YEAR),activity.calendar.get(Calendar.MONTH),
                activity.calendar.get(Calendar.DAY_OF_MONTH));
        pickerDialog.show();

    }
}
