/*
 * Row tag for PhysicalGoodsAdapter, stored on each inflated row so that a recycled row hands it
 * back. It keeps a reference to its adapter.
 */
package com.pelmenia.app.module.physicalgoods;

import android.widget.RelativeLayout;

class PhysicalGoodsViewHolder {

    final PhysicalGoodsAdapter adapter;

    RelativeLayout layout = null;

    PhysicalGoodsViewHolder(PhysicalGoodsAdapter adapter) {
        this.adapter = adapter;
    }
}
