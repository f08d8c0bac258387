/*
 * Finishes the payment failure screen when its right-side title button is clicked.
 */
package com.pelmenia.app.module.physicalgoods;

import com.pelmenia.base.OnRightClickListener;

class PhysicalGoodsPayFailureCloseListener implements OnRightClickListener {

    final PhysicalGoodsPayFailureActivity activity;

    PhysicalGoodsPayFailureCloseListener(PhysicalGoodsPayFailureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        activity.finish();
    }
}
