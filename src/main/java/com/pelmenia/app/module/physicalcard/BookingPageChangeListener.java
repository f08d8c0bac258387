/*
 * Keeps PhysicalCardBookingActivity in step with the visible booking page. It records the selected
 * index in currentTab and enables booking only when that page has both a checkup date and a store
 * chosen.
 */
package com.pelmenia.app.module.physicalcard;

import android.support.v4.view.ViewPager;

class BookingPageChangeListener implements ViewPager.OnPageChangeListener {

    final PhysicalCardBookingActivity activity;

    BookingPageChangeListener(PhysicalCardBookingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // NOP
    }

    @Override
    public void onPageSelected(int position) {
        this.activity.currentTab = position;
        // Page 0 checks the by-organisation pair, and every other index checks the by-date pair.
        // For example, position 1 enables booking only if checkupDateByDate and storeByDate are
        // both non-null.
        if (position == 0) {
            if (this.activity.checkupDateByOrg == null || this.activity.storeByOrg == null) {
                this.activity.setBookingEnabled(false);
            } else {
                this.activity.setBookingEnabled(true);
            }
        } else {
            if (this.activity.checkupDateByDate == null || this.activity.storeByDate == null) {
                this.activity.setBookingEnabled(false);
            } else {
                this.activity.setBookingEnabled(true);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // NOP
    }

}
