/*
 * Routes the header's back icon to confirmLeaveIfChanged, which decides whether to prompt or
 * close.
 */
package com.pelmenia.app.module.userInfo;

import com.pelmenia.base.OnRightClickListener;

class UserInfoBackListener implements OnRightClickListener {
    final UserInfoActivity activity;

    UserInfoBackListener(UserInfoActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick() {
        activity.confirmLeaveIfChanged();
    }
}
