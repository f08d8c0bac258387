/*
 * Header right-click handler on the login screen. It exits the whole app through ActivityManager
 * instead of closing only this screen.
 */
package com.pelmenia.app.ui;

import com.pelmenia.base.ActivityManager;
import com.pelmenia.base.OnRightClickListener;

class LoginBackListener implements OnRightClickListener {
    final LoginActivity activity;

    LoginBackListener(LoginActivity activity) {
        this.activity = activity;
    }

    public void onClick() {
        ActivityManager.getInstance().exitApp(activity);
    }
}
