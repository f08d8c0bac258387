/*
 * Opens the product detail screen for the tapped product row, passing that commodity's product id,
 * company name and shop id.
 */
package com.pelmenia.app.module.SpecialInspection;

import android.view.View;
import android.widget.AdapterView;

import com.pelmenia.app.module.IntentNavigator;

class CommodityClickListener implements AdapterView.OnItemClickListener {
    final SpecialInspectionActivity activity;

    CommodityClickListener(SpecialInspectionActivity specialInspectionActivity) {
        this.activity = specialInspectionActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list position counts header rows, so the header count is subtracted to index
        // commodities. For example, with one header, position 3 reads commodities item 2.
        IntentNavigator.startProductDetail(activity,
                activity.commodities.get(position - activity.pullListView.getHeaderViewsCount()).getProductId(),
                activity.commodities.get(position - activity.pullListView.getHeaderViewsCount()).getCompanyName(),
                activity.commodities.get(position - activity.pullListView.getHeaderViewsCount()).getShopId());
    }
}
