/*
 * Forwards a settled district wheel choice to the activity's handler as message what 2 with the
 * index in obj; positions passed while scrolling are ignored.
 */
package com.pelmenia.app.module.physicalcard;

import android.os.Message;

import com.pelmenia.base.view.DistributionCallback;

class DistrictPickListener implements DistributionCallback {
    final DistributionInformationActivity activity;

    DistrictPickListener(DistributionInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(int index, String value) {
        Message msg = new Message();
        msg.what = 2;
        msg.obj = index;
        activity.handler.sendMessage(msg);
    }

    @Override
    public void onSelecting(int index, String value) {

    }
}
