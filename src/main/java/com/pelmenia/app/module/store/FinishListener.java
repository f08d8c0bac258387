/*
 * Finishes StoreDetailDefaultActivity when its right-click callback fires, with no result set and
 * no confirmation.
 */
package com.pelmenia.app.module.store;

import com.pelmenia.base.OnRightClickListener;

class FinishListener implements OnRightClickListener {
    final StoreDetailDefaultActivity activity;

    FinishListener(StoreDetailDefaultActivity activity){this.activity=activity;}

    @Override
    public void onClick() {
        activity.finish();
    }
}
