/*
 * Forwards a chosen province-wheel id to AddressModifyActivity's handler as a message with what =
 * 0 and the id as obj. onSelecting does nothing.
 */
package com.pelmenia.app.module.address;

import android.os.Message;

import com.pelmenia.base.view.DistributionCallback;

class ProvinceSelectListener implements DistributionCallback {
    final AddressModifyActivity activity;

    ProvinceSelectListener(AddressModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(int id, String text) {
        Message message = new Message();
        message.what = 0;
        message.obj = id;
        activity.handler.sendMessage(message);
    }

    @Override
    public void onSelecting(int id, String text) {
    }
}
