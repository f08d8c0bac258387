/*
 * Runs on its own thread to send the edited User to GuanaiApi.updateUserProfile, parse the JSON
 * reply with Gson as a User, and report through the activity's handler: 1 when the reply's code is
 * 1, 0 otherwise.
 */
package com.pelmenia.app.module.userInfo;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pelmenia.app.api.GuanaiApi;
import com.pelmenia.app.model.user.User;

class UserInfoSaveTask implements Runnable {

    final UserInfoActivity activity;
    final User user;

    UserInfoSaveTask(UserInfoActivity activity, User user) {
        this.activity = activity;
        this.user = user;
    }

    @Override
    public void run() {
        // Any exception, including a null or unparseable response, is printed and 0 is sent.
        try {
            String response = GuanaiApi.updateUserProfile(user);
            Gson gson = new GsonBuilder().create();
            User bizResult = gson.fromJson(response, User.class);
            if (bizResult.getCode() == 1) {
                activity.handler.sendEmptyMessage(1);
                // The screen closes only after a successful save, right after message 1 is queued.
                activity.finish();
            } else {
                activity.handler.sendEmptyMessage(0);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            activity.handler.sendEmptyMessage(0);
        }
    }
}
