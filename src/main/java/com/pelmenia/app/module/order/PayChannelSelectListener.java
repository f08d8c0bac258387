package com.pelmenia.app.module.order;

import android.content.DialogInterface;

/**
 * Stores the index of the payment channel the user picked in the dialog.
 */
class PayChannelSelectListener implements DialogInterface.OnClickListener {
   final OrderDetailActivity activity;

   PayChannelSelectListener(OrderDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      // The index is read later by OrderPayDialogListener, where 0 means Alipay and any other
      // index means WeChat.
      this.activity.selectedPayChannel = which;
   }
}
