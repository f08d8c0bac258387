package com.pelmenia.app.module.order;

import android.content.DialogInterface;

import com.pelmenia.app.api.GuanaiApi;
import com.pelmenia.app.model.payment.Payment;
import com.pelmenia.app.model.payment.PaymentChannel;
import com.pelmenia.app.util.LoadingDialog;

/**
 * Creates a payment charge from the order data stored on the detail screen. ChargeResultHandler
 * then starts the payment or shows the error.
 */
class OrderPayDialogListener implements DialogInterface.OnClickListener {
   final OrderDetailActivity activity;

   OrderPayDialogListener(OrderDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      // This loading dialog is dismissed in ChargeResultHandler.onFinish, after the charge request
      // ends.
      LoadingDialog.show(this.activity, "请稍候");
      Payment payment = new Payment();
      payment.setOrderNo(this.activity.orderNumber);
      payment.setAmount(this.activity.doctorName);
      payment.setSubject(this.activity.productName);
      payment.setBody(this.activity.productName);
      // selectedPayChannel comes from PayChannelSelectListener. A value of 0 selects Alipay and
      // any other value selects WeChat.
      payment.setChannel(this.activity.selectedPayChannel == 0?PaymentChannel.Alipay.getVal():PaymentChannel.Wx.getVal());
      payment.setOwner("1");
      GuanaiApi.createCharge(payment, new ChargeResultHandler(this));
      // The request has already been sent asynchronously, so closing the dialog now does not stop
      // the charge.
      dialog.dismiss();
   }
}
