package com.pelmenia.app.module.order;

import android.view.View;

import com.pelmenia.app.module.IntentNavigator;

/**
 * Sends the user from the payment-success screen back to the app's main activity when clicked.
 */
class PaySuccessActionListener implements View.OnClickListener {
   final SpecialOrderPaySuccessActivity activity;

   PaySuccessActionListener(SpecialOrderPaySuccessActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      IntentNavigator.startMainActivity(this.activity);
   }
}
