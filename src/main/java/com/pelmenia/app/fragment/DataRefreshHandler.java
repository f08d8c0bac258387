/*
 * Receives messages on the thread that created it and, for a message whose what is 2, asks the
 * owning health-document fragment to redraw its view.
 */
package com.pelmenia.app.fragment;

import android.os.Handler;
import android.os.Message;

class DataRefreshHandler extends Handler {
    final HealthDocFragment owner;

    DataRefreshHandler(HealthDocFragment owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 2) {
            owner.refreshView();
        }
        super.handleMessage(msg);
    }
}
