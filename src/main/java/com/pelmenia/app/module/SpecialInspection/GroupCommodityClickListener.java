/*
 * Opens the product detail page for a tapped row of the group product list.
 * GroupProductListCallback makes a new one each time it fills the list, and owner.activity is the
 * context used to start the page.
 */
package com.pelmenia.app.module.SpecialInspection;

import android.view.View;
import android.widget.AdapterView;

import com.pelmenia.app.model.product.Commodity;
import com.pelmenia.app.module.IntentNavigator;

class GroupCommodityClickListener implements AdapterView.OnItemClickListener {
    /**
     * Used only to reach owner.activity when starting the detail page.
     */
    final GroupProductListCallback owner;

    GroupCommodityClickListener(GroupProductListCallback owner) {
        this.owner = owner;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter's items must be Commodity, or this cast throws; a null item does nothing.
        Commodity commodity = (Commodity) parent.getItemAtPosition(position);
        if (commodity != null) {
            // The product id, company name and shop id all come from the tapped item.
            IntentNavigator.startProductDetail(owner.activity, commodity.getProductId(), commodity.getCompanyName(), commodity.getShopId());
        }
    }
}
