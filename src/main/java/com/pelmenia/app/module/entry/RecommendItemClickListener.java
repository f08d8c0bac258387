/*
 * Opens the product-detail screen for a tapped row of the recommendation list, passing the product
 * id, company name and shop id of that commodity.
 */
package com.pelmenia.app.module.entry;

import android.view.View;
import android.widget.AdapterView;

import com.pelmenia.app.model.product.Commodity;
import com.pelmenia.app.module.IntentNavigator;

class RecommendItemClickListener implements AdapterView.OnItemClickListener {
    final RecommendEntryActivity activity;

    RecommendItemClickListener(RecommendEntryActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Header rows shift list positions, so the header count is subtracted to get the index
        // into commodities.
        IntentNavigator.startProductDetail(activity,activity.commodities.get(position
                - activity.listView.getHeaderViewsCount()).getProductId(),activity.commodities.get(position
                - activity.listView.getHeaderViewsCount()).getCompanyName(),activity.commodities.get(position
                - activity.listView.getHeaderViewsCount()).getShopId());
    }
}
