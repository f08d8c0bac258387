/*
 * Finishes the UserHealthCheckupActivity passed to its constructor whenever its onClick callback
 * is invoked.
 */
package com.pelmenia.app.module.userInfo;

import com.pelmenia.base.OnRightClickListener;

class UserHealthCheckupBackListener implements OnRightClickListener {

    final UserHealthCheckupActivity activity;

    UserHealthCheckupBackListener(UserHealthCheckupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        activity.finish();
    }
}
