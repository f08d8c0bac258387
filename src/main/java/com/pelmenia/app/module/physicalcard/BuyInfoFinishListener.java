/*
 * Header right-button handler that closes the owning PhysicalCardAreaBuyinfoActivity by calling
 * finish() on each click.
 */
package com.pelmenia.app.module.physicalcard;

import com.pelmenia.base.OnRightClickListener;

class BuyInfoFinishListener implements OnRightClickListener {

    final PhysicalCardAreaBuyinfoActivity activity;

    BuyInfoFinishListener(PhysicalCardAreaBuyinfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        this.activity.finish();
    }

}
