/*
 * Finishes the UserFocusActivity passed to its constructor each time its onClick callback is
 * invoked.
 */
package com.pelmenia.app.module.userInfo;

import com.pelmenia.base.OnRightClickListener;

//处理返回的事件
class UserFocusBackListener implements OnRightClickListener{
    final UserFocusActivity activity;

    UserFocusBackListener(UserFocusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        activity.finish();
    }
}
