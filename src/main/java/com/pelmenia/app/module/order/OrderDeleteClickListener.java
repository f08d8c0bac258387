package com.pelmenia.app.module.order;

import android.view.View;

import com.pelmenia.base.pelmenia.base.dialog.ConfirmDialog;

/**
 * Asks for confirmation before deleting the order shown on the detail screen.
 */
class OrderDeleteClickListener implements View.OnClickListener {
   final OrderDetailActivity activity;

   OrderDeleteClickListener(OrderDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      // A new dialog is built on every click. Its cancel button dismisses it and its confirm
      // button calls the activity's cancelOrder.
      ConfirmDialog dialog = new ConfirmDialog(this.activity);
      dialog.setTitle("删除提示");
      dialog.setMessage("确定要删除此订单吗");
      dialog.setButtons("取消", new DeleteDialogCancelListener(this, dialog), "确定", new DeleteDialogConfirmListener(this));
      dialog.show();
   }
}
