/*
 * Serves the detail activity's fragments and tab titles to a ViewPager, reading the activity's
 * fragments list and tabTitles array by page position on each call.
 */
package com.pelmenia.app.module.physicalcenter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

class DetailPagerAdapter extends FragmentPagerAdapter {

    private final PhysicalCenterDetailActivity activity;

    DetailPagerAdapter(PhysicalCenterDetailActivity physicalCenterDetailActivity, FragmentManager fm) {
        super(fm);
        this.activity = physicalCenterDetailActivity;
    }

    @Override public int getCount() {
        // A null list yields zero pages, so the pager shows nothing instead of failing before the
        // fragments are set.
        return activity.fragments == null ? 0 : activity.fragments.size();
    }

    @Override public Fragment getItem(int position) {
        return activity.fragments.get(position);
    }

    @Override public CharSequence getPageTitle(int position) {
        return activity.tabTitles[position];
    }

    // 这个函数暂时不处理

    @Override public void destroyItem(ViewGroup container, int position, Object object) {
    }
}
