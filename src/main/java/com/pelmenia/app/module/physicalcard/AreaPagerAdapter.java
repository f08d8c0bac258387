/*
 * Pager adapter that serves the fragments and tab titles held on PhysicalCardAreaActivity, reading
 * them on every call instead of keeping its own copy.
 */
package com.pelmenia.app.module.physicalcard;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

class AreaPagerAdapter extends FragmentPagerAdapter {

    final PhysicalCardAreaActivity activity;

    AreaPagerAdapter(PhysicalCardAreaActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null fragment list counts as zero pages.
        return this.activity.fragments == null ? 0 : this.activity.fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return this.activity.fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // tabTitles needs at least one entry per fragment, or this index throws.
        return this.activity.tabTitles[position];
    }

    /**
     * Skipping the super call means no page fragment is detached when it scrolls away.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Pages are kept; nothing is destroyed.
    }
}
