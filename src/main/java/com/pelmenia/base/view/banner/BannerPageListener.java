/*
 * Passes each page selection from the ViewPager to the banner, which recolours the dots and shows
 * or hides the bar.
 */
package com.pelmenia.base.view.banner;

import android.support.v4.view.ViewPager;

class BannerPageListener extends ViewPager.SimpleOnPageChangeListener {
    final BaseBanner<?, ?> banner;

    BannerPageListener(BaseBanner<?, ?> banner) {
        this.banner = banner;
    }

    @Override
    public void onPageSelected(int position) {
        banner.onPageSelected(position);
    }
}
