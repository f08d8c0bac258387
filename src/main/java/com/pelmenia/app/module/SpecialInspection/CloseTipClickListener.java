/*
 * When the close icon is tapped, sets the shared CommonUtils.tipStatus to 2 and hides the tip
 * banner; the list screen shows the tip at setup whenever that status is not 1.
 */
package com.pelmenia.app.module.SpecialInspection;

import android.view.View;

import com.pelmenia.app.util.CommonUtils;

class CloseTipClickListener implements View.OnClickListener {
    final SpecialInspectionActivity activity;

    CloseTipClickListener(SpecialInspectionActivity specialInspectionActivity) {
        this.activity = specialInspectionActivity;
    }

    @Override
    public void onClick(View v) {
        CommonUtils.tipStatus = 2;
        activity.tipLayout.setVisibility(View.GONE);
    }

}
