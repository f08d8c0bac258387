/*
 * Right-click handler tied to a PhysicalCardSubmitInfoActivity; each click finishes that activity,
 * which closes the screen.
 */
package com.pelmenia.app.module.physicalcard;

import com.pelmenia.base.OnRightClickListener;

class ActivityFinishCallback implements OnRightClickListener {
    
    final PhysicalCardSubmitInfoActivity activity;
    
    ActivityFinishCallback(final PhysicalCardSubmitInfoActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick() {
        activity.finish();
    }
}
