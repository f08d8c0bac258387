/*
 * Header right-button handler that closes the owning PhysicalCardAreaActivity by calling finish()
 * on each click.
 */
package com.pelmenia.app.module.physicalcard;

import com.pelmenia.base.OnRightClickListener;

class AreaFinishListener implements OnRightClickListener {

    final PhysicalCardAreaActivity activity;

    AreaFinishListener(PhysicalCardAreaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        this.activity.finish();
    }

}
