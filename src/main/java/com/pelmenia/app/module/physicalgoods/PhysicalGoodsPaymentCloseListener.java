/*
 * Finishes the payment screen when its right-side title button is clicked.
 */
package com.pelmenia.app.module.physicalgoods;

import com.pelmenia.base.OnRightClickListener;

class PhysicalGoodsPaymentCloseListener implements OnRightClickListener {
    final PhysicalGoodsPaymentActivity activity;

    PhysicalGoodsPaymentCloseListener(PhysicalGoodsPaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        activity.finish();
    }

}
