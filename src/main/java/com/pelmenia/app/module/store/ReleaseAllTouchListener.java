/*
 * Touch handler that, when the finger lifts, closes the secondary time panel and reopens the main
 * calendar panel of ProductDetailActivity.
 */
package com.pelmenia.app.module.store;

import android.view.MotionEvent;
import android.view.View;

class ReleaseAllTouchListener implements View.OnTouchListener {

    final ProductDetailActivity activity;

    ReleaseAllTouchListener(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_UP:
                activity.hidePanel(activity.secondaryLayout, activity.timeLayout);
                activity.showPanel(activity.mainLayout,
                        activity.calendarLayout);
                break;
        }
        // Returning true, including for ACTION_DOWN, is what makes the view receive the later
        // ACTION_UP. It also keeps the gesture from reaching views underneath.
        return true;
    }
}
