/*
 * On a load-more request from the activity's refresh layout, schedules a PhysicalGoodsLoadTask on
 * that layout to run 1500 ms later.
 */
package com.pelmenia.app.module.physicalgoods;

import com.pelmenia.base.pelmenia.base.refreshlayout.OnLoadListener;

class PhysicalGoodsLoadListener implements OnLoadListener {
    final PhysicalGoodsListActivity activity;

    PhysicalGoodsLoadListener(PhysicalGoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoad() {
        activity.refreshLayout.postDelayed(new PhysicalGoodsLoadTask(this), 1500);
    }
}
