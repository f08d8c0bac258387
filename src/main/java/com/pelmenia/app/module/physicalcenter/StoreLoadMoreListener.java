/*
 * Asks the fragment for the page after the last one loaded and clears the loading state right
 * away, before the reply arrives.
 */
package com.pelmenia.app.module.physicalcenter;

import com.pelmenia.base.pelmenia.base.refreshlayout.OnLoadListener;

/**
 * 加载更多。
 */
class StoreLoadMoreListener implements OnLoadListener {
    private final PhysicalCenterFragment fragment;

    StoreLoadMoreListener(PhysicalCenterFragment physicalCenterFragment) {
        this.fragment = physicalCenterFragment;
    }

    @Override public void onLoad() {
        fragment.loadPage(fragment.pageIndex + 1);
        fragment.refreshLayout.setLoading(false);
    }
}
