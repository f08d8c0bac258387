/*
 * Handles a right-side click by finishing the detail activity it holds, which closes the detail
 * screen.
 */
package com.pelmenia.app.module.physicalgoods;

import com.pelmenia.base.OnRightClickListener;

class DetailCloseCallback implements OnRightClickListener {

    final PhysicalGoodsDetailActivity activity;

    DetailCloseCallback(PhysicalGoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        activity.finish();
    }

}
