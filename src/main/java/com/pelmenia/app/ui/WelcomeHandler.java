/*
 * Handles the delayed message from the welcome screen. While the "isFirstInto" preference is true,
 * which is also the default when it is unset, it opens SplashActivity, and otherwise MainActivity.
 * It finishes the welcome screen in both cases.
 */
package com.pelmenia.app.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.pelmenia.app.splash.SplashActivity;
import com.pelmenia.app.util.PreferenceUtil;

class WelcomeHandler extends Handler {
    final WelcomeActivity activity;

    WelcomeHandler(WelcomeActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Messages with any other what value are ignored.
        if (msg.what == 0) {
            if (PreferenceUtil.getBoolean("isFirstInto",
                    Boolean.valueOf(true), activity)) {
                Intent intent = new Intent(activity, SplashActivity.class);
                activity.startActivity(intent);
                activity.finish();
            } else {
                Intent intent = new Intent(activity, MainActivity.class);
                activity.startActivity(intent);
                activity.finish();
            }
        }

    }
}
