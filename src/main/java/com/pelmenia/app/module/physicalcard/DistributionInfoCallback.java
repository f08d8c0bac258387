/*
 * Forwards a finished region selection to DistributionInformationActivity's handler as a message
 * with what set to 0 and the region boxed as obj. The selected value string is not passed on, and
 * the handler receives the message through sendMessage.
 */
package com.pelmenia.app.module.physicalcard;

import android.os.Message;

import com.pelmenia.base.view.DistributionCallback;

class DistributionInfoCallback implements DistributionCallback {
    
    final DistributionInformationActivity activity;
    
    DistributionInfoCallback(final DistributionInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(final int region, final String value) {
        Message msg = new Message();
        msg.what = 0;
        msg.obj = region;
        activity.handler.sendMessage(msg);
    }

    /**
     * Positions passed while scrolling send no message to the handler.
     */
    @Override
    public void onSelecting(final int resultCode, final String message) {
    }
}
