package com.pelmenia.app.module.order;

import android.view.View;

/**
 * Closes the rating screen when the back view is clicked.
 */
class EmptyActivityBackListener implements View.OnClickListener {
   final EmptyActivity activity;

   EmptyActivityBackListener(EmptyActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      this.activity.finish();
   }
}
