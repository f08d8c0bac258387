/*
 * Closes the calendar panel when a finger lifts, passing the activity's content and calendar
 * layouts to hideCalendarPanel.
 */
package com.pelmenia.app.module.physicalgoods;

import android.view.MotionEvent;
import android.view.View;

class DetailTouchListener implements View.OnTouchListener {

    final PhysicalGoodsDetailActivity activity;

    DetailTouchListener(PhysicalGoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                activity.hideCalendarPanel(activity.contentLayout, activity.calendarLayout);
                break;
        }
        // Returns true for every action, so the touched view consumes the whole gesture, not just
        // the lift.
        return true;
    }

}
