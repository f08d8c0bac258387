package com.pelmenia.app.module.physicalcard;

import android.support.design.widget.TabLayout;

/**
 * Keeps the pager in step with tab selection. The other two callbacks do nothing.
 */
class BookingTabListener implements TabLayout.OnTabSelectedListener {

    final PhysicalCardBookingActivity activity;

    BookingTabListener(PhysicalCardBookingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // tab.getPosition() is used as the pager index, so tab order must match fragment order.
        this.activity.viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // NOP
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // NOP
    }

}
