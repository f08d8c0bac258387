/*
 * Records the payment channel that SuccessfullBookingActivity will use, based on which radio
 * button is checked: the Alipay button or the WeChat button.
 */
package com.pelmenia.app.module.store;

import android.widget.RadioGroup;

import com.pelmenia.app.R;
import com.pelmenia.app.model.payment.PaymentChannel;

class PaymentChannelCheckedListener implements RadioGroup.OnCheckedChangeListener {

    final SuccessfullBookingActivity activity;

    PaymentChannelCheckedListener(SuccessfullBookingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        // Any other checked id leaves the activity's current channel unchanged.
        switch (checkedId) {
            case R.id.pay_zhifubao:
                activity.channel = PaymentChannel.Alipay.getVal();
                break;

            case R.id.pay_weixin:
                activity.channel = PaymentChannel.Wx.getVal();
                break;
        }
    }
}
