/*
 * Load-more listener for the store list.
 */
package com.pelmenia.app.module.physicalcenter;

import com.pelmenia.base.pelmenia.base.refreshlayout.OnLoadListener;

class ListLoadListener implements OnLoadListener {
    final PhysicalCenterListActivity activity;

    ListLoadListener(PhysicalCenterListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoad() {
        // The next page is derived from pageIndex, which StoreListHandler sets from each response;
        // loading is cleared at once, not when the response arrives.
        activity.loadStores(activity.pageIndex + 1);
        activity.refreshLayout.setLoading(false);
    }
}
