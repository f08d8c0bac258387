/*
 * Confirms the city typed into the chooser's text field. It saves the trimmed name under
 * "cityname", then either returns it to the caller as the "city" extra or, on first login, opens
 * UserFlagActivity. The chooser finishes in both cases.
 */
package com.pelmenia.app.ui;

import android.content.Intent;
import android.view.View;

import com.pelmenia.app.module.userInfo.UserFlagActivity;
import com.pelmenia.app.util.PreferenceUtil;

class CityConfirmListener implements View.OnClickListener {
    final CitychooseAvtivity activity;

    CityConfirmListener(CitychooseAvtivity activity) {
        this.activity = activity;
    }

    public void onClick(View arg0) {
        PreferenceUtil.putString("cityname", activity.cityNameText.getText().toString().trim());
        if (!this.activity.isFirstLogin) {
            Intent intent = new Intent();
            intent.putExtra("city", activity.cityNameText.getText().toString().trim());
            this.activity.setResult(-1, intent);
        } else {
            Intent intent = new Intent(activity, UserFlagActivity.class);
            intent.putExtra("isFirstLogin", true);
            this.activity.startActivity(intent);
        }
        this.activity.finish();
    }
}
