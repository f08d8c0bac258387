/*
 * Closes the cancel-booking screen when the view this listener is attached to is clicked.
 */
package com.pelmenia.app.module.order;

import android.view.View;

class CancelBookingBackListener implements View.OnClickListener {
   final CancleBookingActivity activity;

   CancelBookingBackListener(CancleBookingActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      this.activity.finish();
   }
}
