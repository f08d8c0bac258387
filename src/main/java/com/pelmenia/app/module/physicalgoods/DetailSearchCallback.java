/*
 * Handles an icon click on the detail screen by showing a fixed search toast through the
 * application context; no search is performed.
 */
package com.pelmenia.app.module.physicalgoods;

import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.base.OnIconClickListener;

class DetailSearchCallback implements OnIconClickListener {

    final PhysicalGoodsDetailActivity activity;

    DetailSearchCallback(PhysicalGoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        CommonUtils.showToast(activity.getApplicationContext(), "查找");
    }

}
