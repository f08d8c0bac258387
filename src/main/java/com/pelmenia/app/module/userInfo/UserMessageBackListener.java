/*
 * Finishes the UserMessageActivity it was built with when onClick fires, serving as that screen's
 * header left image listener.
 */
package com.pelmenia.app.module.userInfo;

import com.pelmenia.base.OnRightClickListener;

class UserMessageBackListener implements OnRightClickListener {

    final UserMessageActivity activity;

    UserMessageBackListener(UserMessageActivity activity) {
        this.activity = activity;
    }

    //点击返回
    @Override
    public void onClick() {
        activity.finish();
    }
}
