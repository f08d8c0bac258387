/*
 * Handles a right-side click by finishing the PhysicalGoodsListActivity it holds, which closes the
 * list screen.
 */
package com.pelmenia.app.module.physicalgoods;

import com.pelmenia.base.OnRightClickListener;

class ListCloseCallback implements OnRightClickListener {

    final PhysicalGoodsListActivity activity;

    ListCloseCallback(PhysicalGoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        activity.finish();
    }

}
