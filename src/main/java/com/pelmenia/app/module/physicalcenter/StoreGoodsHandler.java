/*
 * Applies a store products response to StoreGoodsFragment: products are cleared on page 1 and
 * appended, then given to the adapter. Empty or null responses disable load-more and show a toast,
 * a failing status shows the server message, and a network failure shows a fixed toast; the
 * progress bar is hidden in every case.
 */
package com.pelmenia.app.module.physicalcenter;

import android.view.View;

import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.model.org.BizResultOfStoreProducts;
import com.pelmenia.app.model.product.Product;
import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.app.util.LogUtils;

import java.util.List;

import cz.msebera.android.httpclient.Header;

class StoreGoodsHandler extends ApiCallback<BizResultOfStoreProducts> {
    final StoreGoodsFragment fragment;

    StoreGoodsHandler(StoreGoodsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int statusCode, BizResultOfStoreProducts response) {
        handleProducts(statusCode, response);
    }

    public void handleProducts(int statusCode, BizResultOfStoreProducts result) {
        if (LogUtils.isDebug()) {
            LogUtils.debug(StoreGoodsFragment.LOG_TAG, result.toString());
        }
        fragment.progressBar.setVisibility(View.GONE);
        // A null result and an empty product list are treated the same, as no more data.
        if (result != null && CommonUtils.hasItems(result.getReturnObject())) {
            if (result.isSuccessful()) {
                List<Product> products = result.getReturnObject();
                if (LogUtils.isDebug()) {
                    LogUtils.debug(StoreGoodsFragment.LOG_TAG, products.toString());
                }
                if (products != null) {
                    // Only page 1 replaces the list; any other pageIndex adds the new products
                    // after those already shown.
                    if (fragment.pageIndex == 1) {
                        fragment.products.clear();
                    }
                    fragment.products.addAll(products);
                    fragment.adapter.setProducts(fragment.products);
                    fragment.adapter.notifyDataSetChanged();
                }
            }else {
                CommonUtils.showToast(fragment.getActivity(), result.getMessage());
            }
        }else {
            fragment.progressBar.setVisibility(View.GONE);
            fragment.refreshLayout.setAllowLoad(false);
            CommonUtils.showToast(fragment.fatherActivity, "没有更多数据");
        }

    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
        // super.onFailure runs first, then the spinner is hidden; products already shown are kept.
        super.onFailure(statusCode, headers, errorResponse, e);
        fragment.progressBar.setVisibility(View.GONE);
        CommonUtils.showToast(fragment.getActivity(), "网络错误");
    }
}
