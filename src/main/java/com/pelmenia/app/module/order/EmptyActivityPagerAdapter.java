package com.pelmenia.app.module.order;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Serves the rating pages to the ViewPager straight from the activity's fragments list.
 */
class EmptyActivityPagerAdapter extends FragmentPagerAdapter {
   final EmptyActivity activity;

   public EmptyActivityPagerAdapter(EmptyActivity activity, FragmentManager fm) {
      super(fm);
      this.activity = activity;
   }

   @Override
   public Fragment getItem(int position) {
      // Both getItem and getCount read the same list, so every position the pager asks for stays
      // in range while the list is not shrunk during display.
      return this.activity.fragments.get(position);
   }

   @Override
   public int getCount() {
      return this.activity.fragments.size();
   }
}
