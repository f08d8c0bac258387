/*
 * Finishes StoreAlbumActivity when its OnRightClickListener callback fires.
 */
package com.pelmenia.app.module.store;

import com.pelmenia.base.OnRightClickListener;

class StoreAlbumCloseListener implements OnRightClickListener {

    final StoreAlbumActivity activity;

    StoreAlbumCloseListener(StoreAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        this.activity.finish();
    }
}
