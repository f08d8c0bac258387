/*
 * Serves the banner's pages to its ViewPager: the count is the size of the banner's list at each
 * call, and each page comes from onCreateItemView with a click listener bound to its position.
 * Pages are added to and removed from the container as ViewPager asks, with the view itself as the
 * key object.
 */
package com.pelmenia.base.view.banner;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

class BannerPagerAdapter extends PagerAdapter {
    final BaseBanner<?, ?> banner;

    BannerPagerAdapter(BaseBanner<?, ?> banner) {
        this.banner = banner;
    }

    @Override
    public int getCount() {
        return banner.list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View item = banner.onCreateItemView(position);
        item.setOnClickListener(new BannerItemClickListener(banner, position));
        container.addView(item);
        return item;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
