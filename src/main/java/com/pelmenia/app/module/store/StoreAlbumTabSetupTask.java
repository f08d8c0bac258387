/*
 * Links the activity's tab layout to its view pager, so that the selected tab and the current page
 * follow each other.
 */
package com.pelmenia.app.module.store;

class StoreAlbumTabSetupTask implements Runnable {

    final StoreAlbumActivity activity;

    StoreAlbumTabSetupTask(StoreAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.tabLayout.setupWithViewPager(this.activity.viewPager);
    }
}
