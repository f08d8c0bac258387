package com.pelmenia.app.module.order;

import android.content.DialogInterface;

/**
 * Confirm button of the delete dialog. It reaches the detail activity through the click listener
 * that built the dialog and starts the cancelOrder request.
 */
class DeleteDialogConfirmListener implements DialogInterface.OnClickListener {
   final OrderDeleteClickListener parent;

   DeleteDialogConfirmListener(OrderDeleteClickListener parent) {
      this.parent = parent;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      this.parent.activity.cancelOrder();
   }
}
