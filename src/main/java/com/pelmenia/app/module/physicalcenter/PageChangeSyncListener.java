/*
 * Keeps the booking radio buttons in step with the ViewPager. Selecting page 0 checks the net
 * booking button and any other page checks the card button, which in turn fires the group's
 * BookingTypeCheckListener for the same page.
 */
package com.pelmenia.app.module.physicalcenter;

import android.support.v4.view.ViewPager;

class PageChangeSyncListener implements ViewPager.OnPageChangeListener {

    private final PhysicalCenterAndBookingActivity activity;

    PageChangeSyncListener(PhysicalCenterAndBookingActivity physicalCenterAndBookingActivity) {
        this.activity = physicalCenterAndBookingActivity;
    }

    @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override public void onPageSelected(int position) {
        if (position == 0) {
            this.activity.netBookingButton.setChecked(true);
        } else {
            this.activity.cardBookingButton.setChecked(true);
        }
    }

    @Override public void onPageScrollStateChanged(int state) {
    }
}
