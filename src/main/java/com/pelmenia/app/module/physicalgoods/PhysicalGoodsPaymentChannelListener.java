/*
 * Keeps the payment activity's selected channel in step with a RadioGroup. Each change of the
 * checked button writes the matching PaymentChannel value straight into the activity's
 * package-private mPayChannel field.
 */
package com.pelmenia.app.module.physicalgoods;

import android.widget.RadioGroup;

import com.pelmenia.app.R;
import com.pelmenia.app.model.payment.PaymentChannel;

class PhysicalGoodsPaymentChannelListener implements RadioGroup.OnCheckedChangeListener {


    final PhysicalGoodsPaymentActivity activity;

    PhysicalGoodsPaymentChannelListener(PhysicalGoodsPaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Maps the checked radio button to a payment channel value. Any other id leaves mPayChannel
        // unchanged.
        switch (checkedId) {
            case R.id.pay_zhifubao:
                // The field holds getVal() of the enum constant, not the constant itself.
                activity.mPayChannel = PaymentChannel.Alipay.getVal();
                break;
            case R.id.pay_weixin:
                activity.mPayChannel = PaymentChannel.Wx.getVal();
                break;
        }
    }
}
