/*
 * Header right-button handler that closes the owning PhysicalCardBookingActivity by calling
 * finish() on each click.
 */
package com.pelmenia.app.module.physicalcard;

import com.pelmenia.base.OnRightClickListener;

class BookingFinishListener implements OnRightClickListener {

    final PhysicalCardBookingActivity activity;

    BookingFinishListener(PhysicalCardBookingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        this.activity.finish();
    }

}
