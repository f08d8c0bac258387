/*
 * Turns gestures from HorizontalListView's detector into horizontal scrolling and item clicks.
 */
package com.pelmenia.base.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

class HorizontalGestureListener extends GestureDetector.SimpleOnGestureListener {
    final HorizontalListView listView;

    HorizontalGestureListener(HorizontalListView listView) {
        this.listView = listView;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Returning true marks the down as handled, so HorizontalListView does not also dispatch
        // it normally.
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Stops the parent from intercepting the rest of the gesture. distanceX is positive when
        // the finger moves left, so the content moves left too.
        listView.getParent().requestDisallowInterceptTouchEvent(true);
        listView.scrollByDistance(distanceX);
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        listView.clickAt(e.getX(), e.getY());
        return true;
    }
}
