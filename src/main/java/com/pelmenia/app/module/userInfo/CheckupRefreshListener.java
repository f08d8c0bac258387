/*
 * Reacts to a swipe-to-refresh gesture by posting a RefreshStopTask to the refresh layout, which
 * reloads the list and stops the spinner.
 */
package com.pelmenia.app.module.userInfo;

import android.support.v4.widget.SwipeRefreshLayout;

class CheckupRefreshListener implements SwipeRefreshLayout.OnRefreshListener
{
    final UserHealthCheckupActivity activity;

    CheckupRefreshListener(UserHealthCheckupActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onRefresh() {
        activity.refreshLayout.postDelayed(new RefreshStopTask(this), 0);
    }
}
