/*
 * Opens the product detail screen for the tapped product, passing its id, its name and an empty
 * third argument. The position is used directly as an adapter index, so the list must have no
 * header rows.
 */
package com.pelmenia.app.module.store;

import android.view.View;
import android.widget.AdapterView;

import com.pelmenia.app.model.store.StoreProducts;
import com.pelmenia.app.module.IntentNavigator;

class ProductItemClickListener implements AdapterView.OnItemClickListener {
    final StoreDetailActivity activity;

    ProductItemClickListener(StoreDetailActivity activity){this.activity=activity;}

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        IntentNavigator.startProductDetail(activity, ((StoreProducts) activity.productAdapter.getItem(position)).getProductId(),
                ((StoreProducts) activity.productAdapter.getItem(position)).getProductName(), "");
    }
}
