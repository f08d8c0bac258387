package com.pelmenia.app.module.order;

/**
 * Rating callback for the first rating page.
 */
class FeelingRatingListener implements OnValueSelectedListener {
   final EmptyActivity activity;

   FeelingRatingListener(EmptyActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onValueSelected(int rating) {
      // tabIndexA is the rating that the page-change listener gives back to selectPage whenever
      // page 0 is shown again.
      this.activity.tabIndexA = rating;
      this.activity.updateDots(rating);
   }
}
