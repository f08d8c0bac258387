package com.pelmenia.app.module.order;

import com.pelmenia.app.R;

/**
 * Rating callback for the third (service) page. It also sets how the submit button looks.
 */
class ServiceRatingListener implements OnValueSelectedListener {
   final EmptyActivity activity;

   ServiceRatingListener(EmptyActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onValueSelected(int rating) {
      this.activity.tabIndexC = rating;
      // The red background appears only while page 2 is showing and the rating is 0. For example,
      // rating 0 on page 2 gives red, while rating 1 on page 2 or rating 0 elsewhere gives gray.
      if(this.activity.currentIndex == 2 && rating == 0) {
         this.activity.submitText.setBackgroundResource(R.drawable.app_normal_red_selector);
      } else {
         this.activity.submitText.setBackgroundResource(R.drawable.app_normal_gray_selector_shape);
      }

      this.activity.updateDots(rating);
   }
}
