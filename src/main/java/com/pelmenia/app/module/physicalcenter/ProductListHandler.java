/*
 * Handles a store's product response for PhysicalCenterDetailActivity2: it hides the progress bar,
 * replaces the activity's product list with the returned products, refreshes the adapter and shows
 * knowMoreText only when more than three products came back. Unsuccessful, empty and failed
 * responses each end with a toast instead.
 */
package com.pelmenia.app.module.physicalcenter;

import android.view.View;

import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.model.org.BizResultOfStoreProducts;
import com.pelmenia.app.model.product.Product;
import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.app.util.LogUtils;
import com.pelmenia.app.util.ViewUtils;

import java.util.List;

import cz.msebera.android.httpclient.Header;

class ProductListHandler extends ApiCallback<BizResultOfStoreProducts> {
    final PhysicalCenterDetailActivity2 activity;

    ProductListHandler(PhysicalCenterDetailActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, BizResultOfStoreProducts response) {
        handleProducts(statusCode, response);
    }

    public void handleProducts(int statusCode, BizResultOfStoreProducts result) {
        if (LogUtils.isDebug()) {
            LogUtils.debug(activity.logTag, result.toString());
        }
        activity.progressBar.setVisibility(View.GONE);
        // A null result or an empty product list counts as no data; a non-empty list with a
        // failing status shows the server's message.
        if (result != null && CommonUtils.hasItems(result.getReturnObject())) {
            if (result.isSuccessful()) {
                List<Product> products = result.getReturnObject();
                if (LogUtils.isDebug()) {
                    LogUtils.debug(activity.logTag, products.toString());
                }
                if (products != null) {
                    // The list is cleared and refilled, so each response replaces what was shown
                    // rather than adding a page.
                    activity.products.clear();
                    activity.products.addAll(products);
                    activity.productAdapter.setProducts(activity.products);
                    // For example 3 products hide the text and 4 show it.
                    if(activity.products.size() <= 3){
                        ViewUtils.hide(activity.knowMoreText);
                    }else {
                        ViewUtils.show(activity.knowMoreText);
                    }
                    activity.productAdapter.notifyDataSetChanged();
                }
            }else {
                CommonUtils.showToast(activity, result.getMessage());
            }
        }else {
            activity.progressBar.setVisibility(View.GONE);
            CommonUtils.showToast(activity, "没有更多数据");
        }

    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
        // super.onFailure runs first, then the progress bar is hidden and a fixed network error
        // toast is shown.
        super.onFailure(statusCode, headers, errorResponse, e);
        activity.progressBar.setVisibility(View.GONE);
        CommonUtils.showToast(activity, "网络错误");
    }
}
