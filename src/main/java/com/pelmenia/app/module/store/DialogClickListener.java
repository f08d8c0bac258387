/*
 * Click handler on the successful-booking screen that returns the user to the main activity
 * through IntentNavigator, whichever view was clicked.
 */
package com.pelmenia.app.module.store;

import android.view.View;

import com.pelmenia.app.module.IntentNavigator;

class DialogClickListener implements View.OnClickListener {

    final SuccessfullBookingActivity activity;

    DialogClickListener(SuccessfullBookingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        IntentNavigator.startMainActivity(activity);
    }
}
