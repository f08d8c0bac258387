/*
 * Click handler for the area screen's action view; each click asks IntentNavigator.dialPhone to
 * start a phone call from the owning PhysicalCardAreaActivity.
 */
package com.pelmenia.app.module.physicalcard;

import android.view.View;

import com.pelmenia.app.module.IntentNavigator;

class AreaActionClickListener implements View.OnClickListener {

    final PhysicalCardAreaActivity activity;

    AreaActionClickListener(PhysicalCardAreaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        IntentNavigator.dialPhone(activity);
    }

}
