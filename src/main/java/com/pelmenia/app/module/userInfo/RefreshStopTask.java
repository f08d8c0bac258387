/*
 * Posted by CheckupRefreshListener; it calls refreshList on the activity, then turns off the swipe
 * layout's refreshing indicator.
 */
package com.pelmenia.app.module.userInfo;

class RefreshStopTask implements Runnable {
    final CheckupRefreshListener listener;

    RefreshStopTask(CheckupRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.refreshList();
        listener.activity.refreshLayout.setRefreshing(false);
    }
}
