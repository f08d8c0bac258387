package com.pelmenia.app.module.store;

import android.view.View;

/**
 * Submit button handler on the add-booking-person screen.
 */
class AddBookingPersonSubmitListener implements View.OnClickListener {

    final AddNewBookingPersonActivity activity;

    AddBookingPersonSubmitListener(AddNewBookingPersonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // The contact is added only after the entered fields pass validation.
        if (this.activity.validateInput()) {
            this.activity.addContact();
        }
    }
}
