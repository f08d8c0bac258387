/*
 * Opens the user flag screen from the underlined more-info link, passing isFirstLogin as false in
 * the intent extras.
 */
package com.pelmenia.app.module.SpecialInspection;

import android.content.Intent;
import android.view.View;

import com.pelmenia.app.module.userInfo.UserFlagActivity;

class UserFlagClickListener implements View.OnClickListener {
    final SpecialInspectionActivity activity;

    UserFlagClickListener(SpecialInspectionActivity specialInspectionActivity) {
        this.activity = specialInspectionActivity;
    }

    @Override
    public void onClick(View v) {
        Intent flagIntent = new Intent(activity.context, UserFlagActivity.class);
        flagIntent.putExtra("isFirstLogin", false);
        activity.startActivity(flagIntent);
    }
}
