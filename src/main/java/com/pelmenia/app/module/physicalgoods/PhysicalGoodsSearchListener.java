/*
 * Responds to the search icon on the goods list by showing a toast reading "查找". The toast is
 * built from the application context rather than the activity.
 */
package com.pelmenia.app.module.physicalgoods;

import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.base.OnIconClickListener;

class PhysicalGoodsSearchListener implements OnIconClickListener {

    final PhysicalGoodsListActivity activity;

    PhysicalGoodsSearchListener(PhysicalGoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        CommonUtils.showToast(activity.getApplicationContext(), "查找");
    }
}
