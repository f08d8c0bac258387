package com.pelmenia.app.module.store;

import android.view.View;

/**
 * Every click on the bottom button only calls startPayment.
 */
class BottomButtonClickListener implements View.OnClickListener {

    final SuccessfullBookingActivity activity;

    BottomButtonClickListener(SuccessfullBookingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startPayment();
    }
}
