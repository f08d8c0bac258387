/*
 * Finishes the payment success screen when its title icon is clicked. The activity is held only so
 * finish can be called on it.
 */
package com.pelmenia.app.module.physicalgoods;

import com.pelmenia.base.OnIconClickListener;

/**
 * 关闭支付成功界面
 *
 */
class PhysicalGoodsPaySuccessCloseListener implements OnIconClickListener {

    final PhysicalGoodsPaySuccessActivity activity;

    PhysicalGoodsPaySuccessCloseListener(PhysicalGoodsPaySuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        activity.finish();
    }
}
