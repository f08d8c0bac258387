/*
 * Forwards a chosen city-wheel id to AddressModifyActivity's handler as a message with what = 1
 * and the id as obj. onSelecting does nothing.
 */
package com.pelmenia.app.module.address;

import android.os.Message;

import com.pelmenia.base.view.DistributionCallback;

class CitySelectListener implements DistributionCallback {
    final AddressModifyActivity activity;

    CitySelectListener(AddressModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(int id, String text) {
        Message message = new Message();
        message.what = 1;
        message.obj = id;
        activity.handler.sendMessage(message);
    }

    @Override
    public void onSelecting(int id, String text) {

    }
}
