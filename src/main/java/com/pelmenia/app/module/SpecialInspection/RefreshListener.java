package com.pelmenia.app.module.SpecialInspection;

import com.pelmenia.base.view.OnRefreshListener;

class RefreshListener implements OnRefreshListener {
    final SpecialInspectionActivity activity;

    RefreshListener(SpecialInspectionActivity specialInspectionActivity) {
        this.activity = specialInspectionActivity;
    }

    @Override
    public void onRefresh() {
        // Clears the list, tells the list view, and restarts at page 1; the callback also clears on
        // page 1.
        activity.commodities.clear();
        activity.adapter.notifyDataSetChanged();
        activity.pageIndex = 1;
        activity.loadProducts(activity.linkId, 1);
    }

}
