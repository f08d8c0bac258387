/*
 * Closes the PhysicalCenterListActivity it was built with: every right-click event calls finish on
 * that activity.
 */
package com.pelmenia.app.module.physicalcenter;

import com.pelmenia.base.OnRightClickListener;

class BackCallback implements OnRightClickListener {
    final PhysicalCenterListActivity activity;

    BackCallback(PhysicalCenterListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        activity.finish();
    }
}
