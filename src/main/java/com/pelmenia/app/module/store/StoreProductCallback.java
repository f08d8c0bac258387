/*
 * Receives the product detail reply for ProductDetailActivity. Only a reply with code 1 and a
 * non-null product is used: it is stored on the activity, isLook is set to its shop id, and the
 * page is then bound.
 */
package com.pelmenia.app.module.store;

import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.model.store.BizResultStoreProduct;

class StoreProductCallback extends ApiCallback<BizResultStoreProduct> {

    final ProductDetailActivity activity;

    StoreProductCallback(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int requestCode, BizResultStoreProduct returnValue) {
        handleProduct(requestCode, returnValue);
    }

    public void handleProduct(int requestCode,
                              BizResultStoreProduct bizResultStoreProduct) {
        if (bizResultStoreProduct != null && bizResultStoreProduct.getCode() == 1
                && bizResultStoreProduct.getProduct() != null) {

            activity.product = bizResultStoreProduct.getProduct();
            activity.isLook = activity.product.getShopId();
            // The product and isLook are assigned first because bindProductData reads them from
            // the activity.
            activity.bindProductData();
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
    }
}
