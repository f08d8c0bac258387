/*
 * Opens a date picker for the birth date, preset from the activity's shared calendar, and hands
 * the chosen date to BirthDateSetListener. No picker opens while the birth view is disabled.
 */
package com.pelmenia.app.module.physicalcard;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

class BirthDateClickListener implements View.OnClickListener {
    
    final PhysicalCardSubmitInfoActivity activity;
    
    BirthDateClickListener(final PhysicalCardSubmitInfoActivity appActivity) {
        this.activity = appActivity;
    }
    
    @Override
    public void onClick(final View v) {
        if (activity.birthView.isEnabled()) {
            new DatePickerDialog(activity, new BirthDateSetListener(this), activity.calendar.get(Calendar.YEAR),
                                 activity.calendar.get(Calendar.MONTH), activity.calendar.get(Calendar.DAY_OF_MONTH)).show();
        }
    }
}
