/*
 * Turns result messages into UI updates on the handler's thread. A what of 0 shows a failure toast
 * and hides the progress bar, 1 only hides it, and any other value is ignored.
 */
package com.pelmenia.app.module.userInfo;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.pelmenia.app.util.CommonUtils;

class UserInfoHandler extends Handler {
    final UserInfoActivity activity;

    UserInfoHandler(UserInfoActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(android.os.Message msg) {
        super.handleMessage(msg);
        if (msg.what == 0) {
            CommonUtils.showToast(activity, "更改信息失败");
            activity.progressBar.setVisibility(View.GONE);
        }else if(msg.what == 1) {
            activity.progressBar.setVisibility(View.GONE);
        }
    }
}
