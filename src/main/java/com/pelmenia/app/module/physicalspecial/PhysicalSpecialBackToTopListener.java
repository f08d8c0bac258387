/*
 * Scrolls the product list smoothly back to its first row when the title banner is tapped. It does
 * so only for clicks where the activity's clickThrottle.isFastClick() returns true.
 */
package com.pelmenia.app.module.physicalspecial;

import android.view.View;

class PhysicalSpecialBackToTopListener implements View.OnClickListener {

    final PhysicalSpecialActivity activity;

    PhysicalSpecialBackToTopListener(PhysicalSpecialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.clickThrottle.isFastClick()) {
            activity.cardTypeList.smoothScrollToPosition(0);
        }
    }
}
