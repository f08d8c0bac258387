/*
 * Starts a load-more pass when the refresh layout calls onLoad, by posting a LoadMoreTask to the
 * layout's message queue.
 */
package com.pelmenia.app.module.userInfo;

import com.pelmenia.base.pelmenia.base.refreshlayout.OnLoadListener;

class CheckupLoadListener implements OnLoadListener {
    final UserHealthCheckupActivity activity;

    CheckupLoadListener(UserHealthCheckupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoad() {
        activity.refreshLayout.postDelayed(new LoadMoreTask(this), 0);
    }
}
