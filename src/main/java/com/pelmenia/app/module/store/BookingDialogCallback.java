/*
 * Right-button handler for a dialog on the successful-booking screen; pressing it sends the user
 * to the main activity through IntentNavigator.
 */
package com.pelmenia.app.module.store;

import com.pelmenia.app.module.IntentNavigator;
import com.pelmenia.base.OnRightClickListener;

class BookingDialogCallback implements OnRightClickListener {

    final SuccessfullBookingActivity activity;

    BookingDialogCallback(SuccessfullBookingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        IntentNavigator.startMainActivity(activity);
    }
}
