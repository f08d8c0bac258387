/*
 * After the refresh delay, appends the current time as a GMT string to the activity's items. It
 * then notifies the adapter and turns off the refreshing indicator.
 */
package com.pelmenia.app.module.physicalgoods;

import java.util.Date;

class PhysicalGoodsRefreshTask implements Runnable {
    final PhysicalGoodsRefreshListener listener;

    PhysicalGoodsRefreshTask(PhysicalGoodsRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.items.add(new Date().toGMTString());
        listener.activity.adapter.notifyDataSetChanged();
        listener.activity.refreshLayout.setRefreshing(false);
    }
}
