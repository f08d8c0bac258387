/*
 * Flips the activity's toggle button on each click and keeps sexTextView and the gender field in
 * step with the new state: on gives 1 with "男", off gives 0 with "女".
 */
package com.pelmenia.app.module.userInfo;

import android.view.View;

class GenderToggleListener implements View.OnClickListener {
    final UserInfoActivity activity;

    GenderToggleListener(UserInfoActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        boolean isOnOff = activity.toggleButton.getCurrState();
        activity.toggleButton.setCurrState(!isOnOff);
        if(activity.toggleButton.getCurrState()) {
            activity.sexTextView.setText("男");
            activity.gender = 1;
        }else {
            activity.sexTextView.setText("女");
            activity.gender = 0;
        }
    }
}
