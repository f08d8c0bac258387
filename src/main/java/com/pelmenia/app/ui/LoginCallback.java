/*
 * Routes a login response by its code. Code 1 logs the user in and closes the login screen, while
 * 1001 and 1002 open dialogs for the entered phone. Code 1003 counts wrong passwords, and any
 * other code shows the server's error text.
 */
package com.pelmenia.app.ui;

import com.pelmenia.app.GuanaiApp;
import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.model.user.User;
import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.base.ActivityManager;

class LoginCallback extends ApiCallback<User> {
    final LoginActivity activity;

    LoginCallback(LoginActivity activity) {
        this.activity = activity;
    }

    public void onSuccess(int resultCode, User userInfo) {
        handleLoginResult(resultCode, userInfo);
    }

    /**
     * user must be non-null, since getCode is read before any check.
     */
    public void handleLoginResult(int resultCode, User user) {
        int result = user.getCode();
        if (result == 1) {
            GuanaiApp.login(user);
            // Only the login screen is closed, so the user is back where login was asked for; the
            // toast uses the application context so it outlives it.
            ActivityManager.getInstance().finishActivity(activity);
            CommonUtils.showToast(activity.getApplicationContext(), "登录成功");
        } else if (user.getCode() == 1001) {//手机号不存在
            activity.showUnregisteredDialog(this.activity.phoneNumber);
        } else if (result == 1002) {
            activity.showSetPasswordDialog(this.activity.phoneNumber);
        } else if (user.getCode() == 1003) {//密码不正确
            // pendingAction counts wrong-password replies on the activity, and the dialog appears
            // from the fourth one. For example, replies 1 to 3 show toasts, and the 4th and later
            // show the dialog.
            this.activity.pendingAction++;
            if (activity.pendingAction >= 4) {
                activity.showWrongPasswordDialog(this.activity.phoneNumber);
            } else {
                CommonUtils.showToast(this.activity.getApplicationContext(), user.getError());
            }
        } else {
            CommonUtils.showToast(this.activity.getApplicationContext(), user.getError());
        }
    }
}
