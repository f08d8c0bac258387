/*
 * Handles the icon click on the payment failure screen. It starts the main activity through
 * IntentNavigator, then finishes the failure screen.
 */
package com.pelmenia.app.module.physicalgoods;

import com.pelmenia.app.module.IntentNavigator;
import com.pelmenia.base.OnIconClickListener;

class PhysicalGoodsPayFailureRetryListener implements OnIconClickListener {

    final PhysicalGoodsPayFailureActivity activity;

    PhysicalGoodsPayFailureRetryListener(PhysicalGoodsPayFailureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        IntentNavigator.startMainActivity(activity);
        activity.finish();
    }
}
