/*
 * On a load-more request, posts a LoadRunnable to refreshLayout with zero delay, so paging runs
 * after the current event completes.
 */
package com.pelmenia.app.module.store;

import com.pelmenia.base.pelmenia.base.refreshlayout.OnLoadListener;

class LoadListener implements OnLoadListener {
    final StoreMapListActivity activity;
    LoadListener(StoreMapListActivity activity){this.activity = activity;}

    @Override
    public void onLoad() {
        activity.refreshLayout.postDelayed(new LoadRunnable(this), 0);
    }
}
