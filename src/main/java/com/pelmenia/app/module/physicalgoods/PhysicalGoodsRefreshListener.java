/*
 * On pull-to-refresh, schedules a PhysicalGoodsRefreshTask on the activity's refresh layout to run
 * 1000 ms later.
 */
package com.pelmenia.app.module.physicalgoods;

import android.support.v4.widget.SwipeRefreshLayout;

class PhysicalGoodsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final PhysicalGoodsListActivity activity;

    PhysicalGoodsRefreshListener(PhysicalGoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.refreshLayout.postDelayed(new PhysicalGoodsRefreshTask(this), 1000);
    }

}
