/*
 * Opens the area filter popup below the area selector, listing the activity's current area names
 * in mode 1, which puts a leading all-areas entry first.
 */
package com.pelmenia.app.module.SpecialInspection;

import android.view.View;

class AreaFilterClickListener implements View.OnClickListener {
    final SpecialInspectionActivity activity;

    AreaFilterClickListener(SpecialInspectionActivity specialInspectionActivity) {
        this.activity = specialInspectionActivity;
    }

    @Override
    public void onClick(View v) {
        activity.showPopup(activity.areaNames, activity.chooseAreaLayout, 1);
    }
}
