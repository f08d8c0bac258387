/*
 * Smoothly scrolls the product list back to its first row when the screen background is tapped,
 * but only when the click guard's isFastClick returns true.
 */
package com.pelmenia.app.module.SpecialInspection;

import android.view.View;

class ScrollTopClickListener implements View.OnClickListener {
    final SpecialInspectionActivity activity;

    ScrollTopClickListener(SpecialInspectionActivity specialInspectionActivity) {
        this.activity = specialInspectionActivity;
    }

    @Override
    public void onClick(View v) {
        if (activity.clickGuard.isFastClick()) {
            activity.pullListView.smoothScrollToPosition(0);
        }
    }
}
