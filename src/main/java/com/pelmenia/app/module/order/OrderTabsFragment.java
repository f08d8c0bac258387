/*
 * Hosts two order lists in a swipeable pager under a tab bar, with SpecialOrdersFragment at index
 * 0 and AllOrdersFragment at index 1. initData creates both pages in that order, and initListener
 * builds the titled pager adapter from them, so initData must run first. The tab listener, the
 * header double-click scroll-to-top and TabSetupTask all rely on the same indices.
 */
package com.pelmenia.app.module.order;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelmenia.app.R;
import com.pelmenia.app.adapter.TitledFragmentAdapter;
import com.pelmenia.base.BaseFragment;
import com.pelmenia.base.HeaderLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单
 */
public class OrderTabsFragment extends BaseFragment {
	
	/**
	 * Pages in pager order; each position must match its entry in tabTitles.
	 */
	private List<Fragment> tabFragments;
	
	AllOrdersFragment allOrdersFragment;
	SpecialOrdersFragment specialOrdersFragment;

	// 顶部TAB
	TabLayout tabLayout = null;
	
	// viewPager
	ViewPager viewPager = null;
	
	// 标题
	private String[] tabTitles = { "  专项检查订单", "  体检订单" };
	
	private HeaderLayout headerLayout;
	
	@Override
	public View setContentView(LayoutInflater inflater, ViewGroup container,
	        Bundle savedInstanceState) {
		return inflater.inflate(R.layout.activity_user_order, null);
	}
	
	@Override
	public void initView(View view) {
		headerLayout = (HeaderLayout) view.findViewById(R.id.header_title);
		tabLayout = (TabLayout) view.findViewById(R.id.tab_top);
		viewPager = (ViewPager) view.findViewById(R.id.viewpager);
	}
	
	@Override
	public void initData() {
		tabFragments = new ArrayList<>();
		specialOrdersFragment = new SpecialOrdersFragment();
		tabFragments.add(specialOrdersFragment);
		allOrdersFragment = new AllOrdersFragment();
		tabFragments.add(allOrdersFragment);
	}
	
	@Override
	public void initListener() {
		headerLayout.setOnDoublieClickListenr(new OrderTabDoubleClickListener(this));
		headerLayout.setOnRightImageViewClickListener(new OrderRightClickListener(this));
		tabLayout.setOnTabSelectedListener(new OrderTabSelectedListener(this));

		final TitledFragmentAdapter adapter = new TitledFragmentAdapter(
				getFragmentManager(), tabFragments, tabTitles);
		tabLayout.setTabsFromPagerAdapter(adapter);
		viewPager.setAdapter(adapter);
		
		// Posting runs TabSetupTask later on the UI thread, after the pager adapter set above is
		// in place.
		tabLayout.post(new TabSetupTask(this));
	}
	
}
