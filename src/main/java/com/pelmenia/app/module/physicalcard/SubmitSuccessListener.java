/*
 * Handles the icon on the submit-success screen by opening the main activity and then finishing
 * this one, so going back does not return here.
 */
package com.pelmenia.app.module.physicalcard;

import com.pelmenia.app.module.IntentNavigator;
import com.pelmenia.base.OnIconClickListener;

class SubmitSuccessListener implements OnIconClickListener {
    final PhysicalCardSubmitSuccessActivity activity;
    SubmitSuccessListener(PhysicalCardSubmitSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        IntentNavigator.startMainActivity(activity);
        activity.finish();
    }
}
