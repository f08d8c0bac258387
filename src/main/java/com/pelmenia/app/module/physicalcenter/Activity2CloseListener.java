/*
 * Closes the second store detail screen: the right-click callback calls finish on the
 * PhysicalCenterDetailActivity2 passed in at construction, and does nothing else.
 */
package com.pelmenia.app.module.physicalcenter;

import com.pelmenia.base.OnRightClickListener;

/**
 * 关闭。
 */
class Activity2CloseListener implements OnRightClickListener {

    private final PhysicalCenterDetailActivity2 activity;

    Activity2CloseListener(PhysicalCenterDetailActivity2 physicalCenterDetailActivity2) {
        this.activity = physicalCenterDetailActivity2;
    }

    @Override public void onClick() {
        activity.finish();
    }
}
