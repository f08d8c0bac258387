/*
 * Handles a right-side click by finishing the submit-order activity it holds, which closes that
 * screen.
 */
package com.pelmenia.app.module.physicalgoods;

import com.pelmenia.base.OnRightClickListener;

class SubmitOrderCloseCallback implements OnRightClickListener {

    final PhysicalGoodsSubmitOrderActivity activity;

    SubmitOrderCloseCallback(PhysicalGoodsSubmitOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        activity.finish();
    }

}
