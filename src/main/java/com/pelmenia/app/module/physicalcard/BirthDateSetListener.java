/*
 * Takes the date picked in the birth-date dialog and writes it back to the submit activity three
 * ways: as display text, as a parsed Date and as the calendar's time.
 */
package com.pelmenia.app.module.physicalcard;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.pelmenia.app.util.DateUtils;

class BirthDateSetListener implements DatePickerDialog.OnDateSetListener {
    
    final BirthDateClickListener owner;
    
    BirthDateSetListener(final BirthDateClickListener birthDateClickListener) {
        this.owner = birthDateClickListener;
    }
    
    @Override
    public void onDateSet(final DatePicker view, final int year, final int monthOfYear, final int dayOfMonth) {
        // Picker months are zero-based, so one is added; for example 1990, 0, 5 shows "1990-1-5".
        owner.activity.birthView.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
        owner.activity.date = DateUtils.parse(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth, "yyyy-M-d");
        owner.activity.calendar.setTime(owner.activity.date);
    }
}
