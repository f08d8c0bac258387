/*
 * On the booking screen's back-click callback, scrolls the store list to the top when page 0 is
 * showing; on other pages it does nothing.
 */
package com.pelmenia.app.module.physicalcenter;

import com.pelmenia.base.OnBackClickListener;

class FragmentScrollToTopListener implements OnBackClickListener {
    private final PhysicalCenterAndBookingActivity activity;

    FragmentScrollToTopListener(PhysicalCenterAndBookingActivity physicalCenterAndBookingActivity) {
        this.activity = physicalCenterAndBookingActivity;
    }

    @Override public void onClick() {
        // 让体检中心滚动到第一条
        if (activity.viewPager.getCurrentItem() == 0) {
            // Page 0's fragment is cast to PhysicalCenterFragment; a failed cast or missing entry
            // is printed and ignored.
            try {
                ((PhysicalCenterFragment) activity.fragments.get(0)).scrollToTop();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
