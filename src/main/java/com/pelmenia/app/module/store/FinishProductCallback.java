/*
 * Dialog right-button handler that closes ProductDetailActivity by calling finish when it is
 * pressed.
 */
package com.pelmenia.app.module.store;

import com.pelmenia.base.OnRightClickListener;

class FinishProductCallback implements OnRightClickListener {

    final ProductDetailActivity activity;

    FinishProductCallback(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        activity.finish();
    }
}
