/*
 * Finishes StoreMapListActivity when its right-click callback fires, with no result set and no
 * confirmation.
 */
package com.pelmenia.app.module.store;

import com.pelmenia.base.OnRightClickListener;

class FinishMapListener implements OnRightClickListener {
    final StoreMapListActivity activity;

    FinishMapListener(StoreMapListActivity activity){this.activity=activity;}

    @Override
    public void onClick() {
        activity.finish();
    }
}
