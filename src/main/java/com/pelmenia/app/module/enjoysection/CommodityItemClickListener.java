/*
 * Opens product detail for a commodity tapped in a section fragment's recycler list, reaching the
 * fragment through the ProductListCallback that created this listener.
 */
package com.pelmenia.app.module.enjoysection;

import com.pelmenia.app.adapter.OnItemClickListener;
import com.pelmenia.app.model.product.Commodity;
import com.pelmenia.app.module.IntentNavigator;

class CommodityItemClickListener implements OnItemClickListener {
    final ProductListCallback parent;

    CommodityItemClickListener(ProductListCallback theParent){
        parent = theParent;
    }

    @Override
    public void onItemClick(Commodity commodity, int position) {
        if (commodity != null) {
            // Passes product id, company name and shop id; null rows are skipped above.
            IntentNavigator.startProductDetail(parent.fragment.getActivity(),commodity.getProductId(),commodity.getCompanyName(),commodity.getShopId());

        }
    }

}
