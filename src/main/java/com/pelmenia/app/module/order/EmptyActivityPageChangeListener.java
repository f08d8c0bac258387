package com.pelmenia.app.module.order;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.pelmenia.app.util.ViewUtils;

/**
 * Keeps the rating screen's header, submit button and page dots in step with the pager page.
 */
class EmptyActivityPageChangeListener implements ViewPager.OnPageChangeListener {
   final EmptyActivity activity;

   EmptyActivityPageChangeListener(EmptyActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onPageScrollStateChanged(int state) {
      ;
   }

   @Override
   public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      ;
   }

   /**
    * Position 0, 1 or 2 sets that page's title, gives selectPage the rating stored for that page
    * (tabIndexA, B or C), and shows or hides the dots. Other positions only update currentIndex.
    */
   @Override
   public void onPageSelected(int position) {
      // the submit button is only shown on the last page, the page dots everywhere else
      if(position == 0) {
         this.activity.titleText.setText("请告诉晴禾您的感受");
         ViewUtils.hide(this.activity.submitText);
         this.activity.selectPage(position, this.activity.tabIndexA);

         // Fills dotImages again from dotLayout children, one per fragment, so dotLayout needs at
         // least fragments.size() children and dotImages must be at least that long.
         for(int i = 0; i < this.activity.fragments.size(); ++i) {
            this.activity.dotImages[i] = (ImageView)this.activity.dotLayout.getChildAt(i);
            ViewUtils.show(this.activity.dotImages[i]);
         }
      } else if(position == 1) {
         this.activity.titleText.setText("请告诉晴禾您对店面环境的感受");
         ViewUtils.hide(this.activity.submitText);
         this.activity.selectPage(position, this.activity.tabIndexB);

         for(int i = 0; i < this.activity.fragments.size(); ++i) {
            this.activity.dotImages[i] = (ImageView)this.activity.dotLayout.getChildAt(i);
            ViewUtils.show(this.activity.dotImages[i]);
         }
      } else if(position == 2) {
         this.activity.titleText.setText("请告诉晴禾您对本次服务的评价");
         ViewUtils.show(this.activity.submitText);
         this.activity.selectPage(position, this.activity.tabIndexC);

         for(int i = 0; i < this.activity.fragments.size(); ++i) {
            this.activity.dotImages[i] = (ImageView)this.activity.dotLayout.getChildAt(i);
            ViewUtils.hide(this.activity.dotImages[i]);
         }
      }

      // ServiceRatingListener reads this value, so it has to be updated after the switch on every
      // page change.
      this.activity.currentIndex = position;
   }
}
