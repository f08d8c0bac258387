/*
 * Closes the booking activity when the header's left button is clicked, by finishing the activity
 * that was handed in at construction.
 */
package com.pelmenia.app.module.physicalcenter;

import com.pelmenia.base.OnRightClickListener;

class BookingBackListener implements OnRightClickListener {
    final PhysicalCenterAndBookingActivity activity;

    BookingBackListener(PhysicalCenterAndBookingActivity physicalCenterAndBookingActivity) {
        activity = physicalCenterAndBookingActivity;
    }

    @Override
    public void onClick() {
        activity.finish();
    }
}
