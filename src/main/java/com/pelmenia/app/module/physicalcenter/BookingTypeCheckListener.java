/*
 * Turns the two booking radio buttons into page switches on the activity's ViewPager. The net
 * button selects page 0, the card button selects page 1, and any other id is ignored.
 */
package com.pelmenia.app.module.physicalcenter;

import android.widget.RadioGroup;

import com.pelmenia.app.R;
import com.pelmenia.app.util.KeyboardUtils;

class BookingTypeCheckListener implements RadioGroup.OnCheckedChangeListener {

    private final PhysicalCenterAndBookingActivity activity;

    BookingTypeCheckListener(PhysicalCenterAndBookingActivity physicalCenterAndBookingActivity) {
        this.activity = physicalCenterAndBookingActivity;
    }

    @Override public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_booking_net:
                this.activity.viewPager.setCurrentItem(0);
                // The keyboard is hidden only on the way to page 0; any exception is printed and
                // swallowed, so the page change already made stays.
                try {
                    KeyboardUtils.hideKeyboard(this.activity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.rb_booking_card:
                this.activity.viewPager.setCurrentItem(1);
                break;
            default:
                break;
        }
    }
}
