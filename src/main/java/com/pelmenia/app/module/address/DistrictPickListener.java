/*
 * Listener for the district wheel. When a final selection is made, it posts the chosen index to
 * the activity's handler as a message with what code 2.
 */
package com.pelmenia.app.module.address;

import android.os.Message;

import com.pelmenia.base.view.DistributionCallback;

class DistrictPickListener implements DistributionCallback {
    DistrictPickListener(AddressModifyActivity addressModifyActivity) {
        this.activity = addressModifyActivity;
    }

    final AddressModifyActivity activity;

    @Override
    public void onSelected(int index, String text) {
        // The index is sent through the handler rather than applied directly.
        // ModifyActivityHandler case 2 turns it into districtId and districtName.
        Message message = new Message();
        message.what = 2;
        message.obj = Integer.valueOf(index);
        this.activity.handler.sendMessage(message);
    }

    /**
     * Positions passed during scrolling are ignored; only onSelected updates state.
     */
    @Override
    public void onSelecting(int index, String text) {
    }
}
