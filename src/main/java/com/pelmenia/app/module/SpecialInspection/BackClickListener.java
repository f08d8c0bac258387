/*
 * Closes the inspection list screen by finishing the activity when the back button in its title
 * bar is tapped.
 */
package com.pelmenia.app.module.SpecialInspection;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final SpecialInspectionActivity activity;

    BackClickListener(SpecialInspectionActivity specialInspectionActivity) {
        this.activity = specialInspectionActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
