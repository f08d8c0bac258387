/*
 * Fills the group product list from a product list response: onSuccess hands the data to
 * showProducts, which writes to activity.productListView and reads activity.context, so both must
 * be set before a response arrives.
 */
package com.pelmenia.app.module.SpecialInspection;

import com.pelmenia.app.adapter.CommodityAdapter;
import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.model.product.BizResultOfProductList;

/**
 * Fills the product list from the response; each successful response replaces the adapter and
 * resets the item click listener.
 */
class GroupProductListCallback extends ApiCallback<BizResultOfProductList> {

    final SpecialInspectionGroupActivity activity;

    GroupProductListCallback(SpecialInspectionGroupActivity a) {
        activity = a;
    }

    @Override
    public void onSuccess(int statusCode, BizResultOfProductList data) {
        showProducts(statusCode, data);
    }

    public void showProducts(int statusCode, BizResultOfProductList result) {
        // A new adapter is built on every call, so the list always shows only the latest result.
        activity.productListView.setAdapter(new CommodityAdapter(activity.context, result.getProductList()));
        // Set after the adapter; the listener holds this callback only to reach the activity.
        activity.productListView.setOnItemClickListener(new GroupCommodityClickListener(this));
    }
}
