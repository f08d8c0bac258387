/*
 * Closes SpecialInspectionGroupActivity when its view is tapped, by calling finish on the activity
 * it was given.
 */
package com.pelmenia.app.module.SpecialInspection;

import android.view.View;

class CloseClickListener implements View.OnClickListener {

    final SpecialInspectionGroupActivity activity;

    CloseClickListener(SpecialInspectionGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
