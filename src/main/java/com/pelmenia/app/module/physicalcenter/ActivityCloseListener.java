/*
 * Closes the first store detail screen: the right-click callback finishes the
 * PhysicalCenterDetailActivity given to the constructor, with no other state or effect.
 */
package com.pelmenia.app.module.physicalcenter;

import com.pelmenia.base.OnRightClickListener;

/**
 * 关闭
 */
class ActivityCloseListener implements OnRightClickListener {
    private final PhysicalCenterDetailActivity activity;

    ActivityCloseListener(PhysicalCenterDetailActivity physicalCenterDetailActivity) {
        this.activity = physicalCenterDetailActivity;
    }

    @Override public void onClick() {
        activity.finish();
    }
}
