package com.pelmenia.app.module.physicalcard;

import android.support.design.widget.ak;
import android.support.design.widget.ao;

/**
 * Keeps the pager in step with tab selection. The other two callbacks do nothing.
 */
class BookingTabListener implements ak {

    final PhysicalCardBookingActivity activity;

    BookingTabListener(PhysicalCardBookingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(ao tab) {
        // tab.c() is used as the pager index, so tab order must match fragment order.
        this.activity.viewPager.setCurrentItem(tab.c());
    }

    @Override
    public void b(ao tab) {
        // NOP
    }

    @Override
    public void c(ao tab) {
        // NOP
    }

}
