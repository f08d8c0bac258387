package com.pelmenia.app.module.order;

import com.pelmenia.base.OnRightClickListener;

/**
 * Closes the order detail screen when the title bar's right-hand button is clicked.
 */
class OrderDetailCloseListener implements OnRightClickListener {
   final OrderDetailActivity activity;

   OrderDetailCloseListener(OrderDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick() {
      this.activity.finish();
   }
}
