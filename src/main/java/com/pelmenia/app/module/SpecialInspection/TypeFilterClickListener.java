/*
 * Opens the type filter popup below the type selector, listing the activity's current type names
 * in mode 0, which puts a leading all entry first.
 */
package com.pelmenia.app.module.SpecialInspection;

import android.view.View;

class TypeFilterClickListener implements View.OnClickListener {
    final SpecialInspectionActivity activity;

    TypeFilterClickListener(SpecialInspectionActivity specialInspectionActivity) {
        this.activity = specialInspectionActivity;
    }

    @Override
    public void onClick(View v) {
        activity.showPopup(activity.typeNames, activity.chooseTypeLayout, 0);
    }
}
