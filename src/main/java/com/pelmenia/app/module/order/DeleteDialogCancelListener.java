package com.pelmenia.app.module.order;

import android.content.DialogInterface;

import com.pelmenia.base.pelmenia.base.dialog.ConfirmDialog;

/**
 * Dismisses the delete-confirmation dialog when its cancel button is pressed, and leaves the order
 * untouched.
 */
class DeleteDialogCancelListener implements DialogInterface.OnClickListener {
   final OrderDeleteClickListener parent;
   final ConfirmDialog dialog;

   DeleteDialogCancelListener(OrderDeleteClickListener parent, ConfirmDialog dialog) {
      this.parent = parent;
      this.dialog = dialog;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      // Closes the ConfirmDialog instance passed to the constructor, not the DialogInterface
      // argument of this callback.
      this.dialog.dismiss();
   }
}
