package com.pelmenia.app.module.order;

import android.content.Intent;
import android.view.View;

/**
 * Opens the order detail screen for this booking and closes the payment-success screen.
 */
class PaySuccessOrderDetailListener implements View.OnClickListener {
   final SpecialOrderPaySuccessActivity activity;

   PaySuccessOrderDetailListener(SpecialOrderPaySuccessActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      Intent intent = new Intent(this.activity, OrderDetailActivity.class);
      intent.putExtra("bookingId", this.activity.bookingId);
      this.activity.startActivity(intent);
      // Finishing here means pressing back from the detail screen skips past the success screen.
      this.activity.finish();
   }
}
