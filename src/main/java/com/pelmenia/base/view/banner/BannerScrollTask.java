/*
 * One auto-scroll tick: the banner advances a page and, while auto scroll is on, posts this task
 * again.
 */
package com.pelmenia.base.view.banner;

class BannerScrollTask implements Runnable {
    final BaseBanner<?, ?> banner;

    BannerScrollTask(BaseBanner<?, ?> banner) {
        this.banner = banner;
    }

    @Override
    public void run() {
        banner.scrollToNext();
    }
}
