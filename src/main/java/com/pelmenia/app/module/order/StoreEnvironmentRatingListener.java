package com.pelmenia.app.module.order;

/**
 * Rating callback for the second (store environment) page.
 */
class StoreEnvironmentRatingListener implements OnValueSelectedListener {
   final EmptyActivity activity;

   StoreEnvironmentRatingListener(EmptyActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onValueSelected(int rating) {
      // tabIndexB is the rating that the page-change listener gives back to selectPage whenever
      // page 1 is shown again.
      this.activity.tabIndexB = rating;
      this.activity.updateDots(rating);
   }
}
