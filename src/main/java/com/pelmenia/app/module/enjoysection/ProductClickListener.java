/*
 * Opens product detail for a product row tapped in ProductAdapter, using that adapter's activity.
 */
package com.pelmenia.app.module.enjoysection;

import android.view.View;

import com.pelmenia.app.model.product.ActiveProduct;
import com.pelmenia.app.module.IntentNavigator;

class ProductClickListener implements View.OnClickListener {
    final ProductAdapter adapter;
    final ActiveProduct product;

    ProductClickListener(ProductAdapter theAdapter,ActiveProduct theProduct){
        adapter = theAdapter;
        product = theProduct;
    }


    @Override
    public void onClick(View v) {
        // Product id and name are passed, with an empty string as the third argument.
        IntentNavigator.startProductDetail(adapter.activity,product.getProductId(),product.getProductName(),"");
    }
}
