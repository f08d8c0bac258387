/*
 * Opens the full special inspection list screen when the group screen's more link is tapped.
 */
package com.pelmenia.app.module.SpecialInspection;

import android.content.Intent;
import android.view.View;

import com.pelmenia.app.util.CommonUtils;

class OpenInspectionClickListener implements View.OnClickListener {
    final SpecialInspectionGroupActivity activity;

    OpenInspectionClickListener(SpecialInspectionGroupActivity specialInspectionGroupActivity) {
        this.activity = specialInspectionGroupActivity;
    }

    @Override
    public void onClick(View v) {
        // The intent carries no extras, so the list screen starts without a preselected button and
        // loads its areas from the area product request.
        Intent specialInspectionIntent = new Intent(activity.context, SpecialInspectionActivity.class);
        CommonUtils.startIntent(activity, specialInspectionIntent, null);
    }
}
