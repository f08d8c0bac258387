/*
 * Pager adapter over a caller-supplied fragment list with a parallel title array. The same
 * position indexes both, so titles needs at least as many entries as there are fragments. A null
 * fragment list gives zero pages.
 */
package com.pelmenia.app.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.pelmenia.app.util.LogUtils;

import java.util.List;

public class TitledFragmentAdapter extends FragmentStatePagerAdapter{
	private List<Fragment> fragments;
	private String[] titles;
	public TitledFragmentAdapter(FragmentManager fm,List<Fragment> fragments,String[] titles) {
		super(fm);
		this.fragments=fragments;
		this.titles=titles;
		if(LogUtils.isDebug()){
			// This concatenates the array reference, so the log shows the array object rather than
			// its titles.
			LogUtils.debug("TAG", "titles:"+titles);
		}
		
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments==null?0:fragments.size();
	}
	@Override
	public CharSequence getPageTitle(int position) {
		return titles[position];
	}

}
