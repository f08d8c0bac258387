/*
 * Shows the list screen's tip banner whenever any message reaches this handler, whatever the
 * message holds; it is created as an activity field, so it runs on that thread's looper.
 */
package com.pelmenia.app.module.SpecialInspection;

import android.os.Handler;
import android.os.Message;

import com.pelmenia.app.util.ViewUtils;

class HideTipHandler extends Handler {
    final SpecialInspectionActivity activity;

    HideTipHandler(SpecialInspectionActivity specialInspectionActivity) {
        this.activity = specialInspectionActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        ViewUtils.show(activity.tipLayout);
    }

}
