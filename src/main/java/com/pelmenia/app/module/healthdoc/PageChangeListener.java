/*
 * Updates the current page label of ViewPagerActivity's image pager; only page selection matters,
 * so the scroll callbacks are empty.
 */
package com.pelmenia.app.module.healthdoc;

import android.support.v4.view.ViewPager;

/**
 * Keeps the one-based page label of the image pager in step with the shown page.
 */
class PageChangeListener implements ViewPager.OnPageChangeListener {
	final ViewPagerActivity	activity;

	PageChangeListener(ViewPagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// Position 0 shows "1"; the leading "" makes the sum a string.
		activity.currentPositionText.setText("" + (position + 1));
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
