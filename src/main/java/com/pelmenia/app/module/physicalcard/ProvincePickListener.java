/*
 * Forwards a settled wheel choice to the activity's handler as message what 1 with the index in
 * obj; AreaSelectHandler resolves what 1 against cityAreas and loads that entry's districts.
 */
package com.pelmenia.app.module.physicalcard;

import android.os.Message;

import com.pelmenia.base.view.DistributionCallback;

class ProvincePickListener implements DistributionCallback {
    final DistributionInformationActivity activity;

    ProvincePickListener(DistributionInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(int index, String value) {
        Message msg = new Message();
        msg.what = 1;
        msg.obj = index;
        activity.handler.sendMessage(msg);
    }

    /**
     * Positions passed while scrolling change nothing.
     */
    @Override
    public void onSelecting(int index, String value) {

    }
}
