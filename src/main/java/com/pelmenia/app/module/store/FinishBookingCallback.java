/*
 * Dialog right-button handler that closes BookingNowActivity by calling finish when it is pressed.
 */
package com.pelmenia.app.module.store;

import com.pelmenia.base.OnRightClickListener;

class FinishBookingCallback implements OnRightClickListener {

    final BookingNowActivity activity;

    FinishBookingCallback(BookingNowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        activity.finish();
    }
}
