/*
 * When the list asks for more, advances the activity's page counter and requests that page for the
 * current link id; the product callback steps the counter back if the page fails or comes back
 * empty.
 */
package com.pelmenia.app.module.SpecialInspection;

import com.pelmenia.base.view.OnLoadMoreListener;

class LoadMoreListener implements OnLoadMoreListener {
    final SpecialInspectionActivity activity;

    LoadMoreListener(SpecialInspectionActivity specialInspectionActivity) {
        this.activity = specialInspectionActivity;
    }

    @Override
    public void onLoadMore() {
        activity.pageIndex++;
        activity.loadProducts(activity.linkId, activity.pageIndex);
    }

}
