/*
 * Picks a city from the chooser list. The clicked position indexes the activity's areas list,
 * whose name and id are saved to preferences. The name is then returned to the caller or, on first
 * login, UserFlagActivity is opened, and the chooser finishes either way.
 */
package com.pelmenia.app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pelmenia.app.model.org.Area;
import com.pelmenia.app.module.userInfo.UserFlagActivity;
import com.pelmenia.app.util.LogUtils;
import com.pelmenia.app.util.PreferenceUtil;

class CityItemClickListener implements AdapterView.OnItemClickListener {
    final CitychooseAvtivity activity;

    CityItemClickListener(CitychooseAvtivity activity) {
        this.activity = activity;
    }

    /**
     * position must be a valid index into activity.areas, so that list has to match what the
     * adapter shows.
     */
    public void onItemClick(AdapterView<?> adapterView, View arg1, int position, long arg3) {
        PreferenceUtil.putString("cityname", activity.areas
                .get(position).getAreaName());
        PreferenceUtil.putString("38", activity.areas.get(position).getId());

        if (!this.activity.isFirstLogin) {
            Intent intent = new Intent();
            intent.putExtra("city", activity.areas.get(position).getAreaName());
            if (LogUtils.isDebug()) {
                LogUtils.debug("TAG", "ares:" + activity.areas.get(position).getAreaName());
            }
            this.activity.setResult(-1, intent);
        } else {
            Intent intent = new Intent(activity, UserFlagActivity.class);
            intent.putExtra("isFirstLogin", true);
            this.activity.startActivity(intent);
        }


        this.activity.finish();
    }
}
