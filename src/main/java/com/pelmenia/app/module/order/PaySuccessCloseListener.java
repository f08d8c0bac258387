package com.pelmenia.app.module.order;

import com.pelmenia.base.OnRightClickListener;

/**
 * Closes the payment-success screen when the title bar's right-hand button is clicked.
 */
class PaySuccessCloseListener implements OnRightClickListener {
   final SpecialOrderPaySuccessActivity activity;

   PaySuccessCloseListener(SpecialOrderPaySuccessActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick() {
      this.activity.finish();
   }
}
