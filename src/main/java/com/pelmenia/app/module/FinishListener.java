/*
 * Closes the given ScalingCardLoginActivity by calling its finish method when the right-hand
 * action is clicked.
 */
package com.pelmenia.app.module;

import com.pelmenia.base.OnRightClickListener;

class FinishListener implements OnRightClickListener {

    final ScalingCardLoginActivity activity;

    FinishListener(ScalingCardLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        activity.finish();
    }

}
