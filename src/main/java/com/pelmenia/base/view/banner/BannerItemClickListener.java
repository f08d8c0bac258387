/*
 * Forwards a tap on a banner page to the banner's item-click listener with that page's position,
 * reading the listener at tap time, so one set later still gets the tap.
 */
package com.pelmenia.base.view.banner;

import android.view.View;

class BannerItemClickListener implements View.OnClickListener {
    final BaseBanner<?, ?> banner;
    final int position;

    BannerItemClickListener(BaseBanner<?, ?> banner, int position) {
        this.banner = banner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (banner.onItemClickL != null) {
            banner.onItemClickL.onItemClick(position);
        }
    }
}
