/*
 * Turns the date picked in the birth-date dialog into the contact form's text, its parsed
 * birthDate and the shared calendar that seeds the next dialog.
 */
package com.pelmenia.app.module.contacts;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.pelmenia.app.util.DateUtils;

class BirthDateSetListener implements DatePickerDialog.OnDateSetListener {
    final BirthPickClickListener parent;

    BirthDateSetListener(BirthPickClickListener theParent){
        parent = theParent;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // DatePicker months start at 0, so 1 is added: March 5, 1990 arrives as monthOfYear 2 and
        // becomes the unpadded "1990-3-5", which the "yyyy-M-d" pattern below parses.
        parent.activity.birthText.setText(""+year+"-"+(monthOfYear+1)+"-"+dayOfMonth);
        parent.activity.birthDate = DateUtils.parse(""+year+"-"+(monthOfYear+1)+"-"+dayOfMonth,"yyyy-M-d");
        parent.activity.calendar.setTime(parent.activity.birthDate);
    }
}
