/*
 * After the load delay, appends the current time as a GMT string to the activity's items. It then
 * tells the adapter the data changed and ends the layout's loading state.
 */
package com.pelmenia.app.module.physicalgoods;

import java.util.Date;

class PhysicalGoodsLoadTask implements Runnable {

    final PhysicalGoodsLoadListener listener;

    PhysicalGoodsLoadTask(PhysicalGoodsLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.items.add(new Date().toGMTString());
        listener.activity.adapter.notifyDataSetChanged();
        listener.activity.refreshLayout.setLoading(false);
    }
}
