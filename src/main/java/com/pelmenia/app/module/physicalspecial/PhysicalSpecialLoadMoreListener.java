/*
 * Reacts to a load-more gesture by advancing pageNo and requesting that page. It ends the layout's
 * loading state at once instead of waiting for the reply.
 */
package com.pelmenia.app.module.physicalspecial;

import com.pelmenia.base.pelmenia.base.refreshlayout.OnLoadListener;

class PhysicalSpecialLoadMoreListener implements OnLoadListener {

    final PhysicalSpecialActivity activity;

    PhysicalSpecialLoadMoreListener(PhysicalSpecialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoad() {
        activity.pageNo++;
        activity.loadMoreProducts();
        activity.refreshLayout.setLoading(false);
    }

}
