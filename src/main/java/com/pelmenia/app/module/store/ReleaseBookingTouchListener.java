/*
 * Touch handler that hides the main calendar panel of ProductDetailActivity when the finger lifts.
 */
package com.pelmenia.app.module.store;

import android.view.MotionEvent;
import android.view.View;

class ReleaseBookingTouchListener implements View.OnTouchListener {

    final ProductDetailActivity activity;

    ReleaseBookingTouchListener(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_UP:
                activity.hidePanel(activity.mainLayout,
                        activity.calendarLayout);
                break;
        }
        // True must be returned for ACTION_DOWN as well, or the ACTION_UP that hides the panel
        // would never arrive.
        return true;
    }
}
