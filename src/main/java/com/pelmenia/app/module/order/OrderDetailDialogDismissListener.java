package com.pelmenia.app.module.order;

import android.content.DialogInterface;

/**
 * Dismisses whichever dialog delivered the click and does nothing else.
 */
class OrderDetailDialogDismissListener implements DialogInterface.OnClickListener {
   final OrderDetailActivity activity;

   OrderDetailDialogDismissListener(OrderDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
   }
}
