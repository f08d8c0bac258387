/*
 * Feeds the section fragments to the group activity's ViewPager and takes tab titles from the
 * activity's buttonInfos at the same position.
 */
package com.pelmenia.app.module.enjoysection;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.pelmenia.app.model.home.ButtonInfoList;

import java.util.List;

public class EnjoySectionPagerAdapter extends FragmentPagerAdapter {

    List<Fragment> fragments;
    final EnjoySectionGroupActivity activity;

    public EnjoySectionPagerAdapter(EnjoySectionGroupActivity theActivity, FragmentManager fm, List fragments) {
        super(fm);
        activity = theActivity;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // A null list yields no page; getCount then reports 0, so this is not reached.
        return fragments == null ? null : fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are read by position, so fragments must stay in buttonInfos order, as setupTabs
        // builds them.
        return activity.buttonInfos.get(position).getButtonName();
    }
}
