package com.pelmenia.app.module.order;

import android.view.View;

import com.pelmenia.app.module.IntentNavigator;

/**
 * Opens the phone dialer through IntentNavigator and then closes the cancel-booking screen, so the
 * screen does not remain behind the call.
 */
class CancelBookingSubmitListener implements View.OnClickListener {
   final CancleBookingActivity activity;

   CancelBookingSubmitListener(CancleBookingActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      IntentNavigator.dialPhone(this.activity);
      // Finishing after the dial request means returning from the dialer lands on the previous
      // screen, not on this one.
      this.activity.finish();
   }
}
