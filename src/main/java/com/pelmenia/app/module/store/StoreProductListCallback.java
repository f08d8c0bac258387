/*
 * Fills StoreDetailActivity's product section from a product-list response. A code-1 response with
 * products shows the container, replaces the shared products list and redraws it. An empty or
 * failed response hides the whole section.
 */
package com.pelmenia.app.module.store;

import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.model.store.BizresultOfProductList;
import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.app.util.LogUtils;
import com.pelmenia.app.util.ViewUtils;

class StoreProductListCallback extends ApiCallback<BizresultOfProductList> {

    final StoreDetailActivity activity;

    StoreProductListCallback(StoreDetailActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onSuccess(final int code, final BizresultOfProductList body) {
		handleProductList(code, body);
	}

	public void handleProductList(int code,
			BizresultOfProductList productListBean) {

		if (LogUtils.isDebug()) {
			LogUtils.debug("TAG", "body:" + productListBean);
		}

		if (productListBean != null && productListBean.getCode() == 1) {
			if (CommonUtils.hasItems(productListBean.getProductList())) {
				ViewUtils.show(this.activity.displayContainer);
                // Clearing first makes a repeated response replace the list rather than append to
                // it.
                this.activity.products.clear();
                this.activity.products.addAll(productListBean.getProductList());
				// The know-more control shows only when there are more than three products: 3 hide
				// it and 4 show it.
				if (this.activity.products.size() <= 3) {
					ViewUtils.hide(this.activity.knowMore);
				} else {
					ViewUtils.show(this.activity.knowMore);
				}

                this.activity.productAdapter.notifyDataSetChanged();
			} else {
				ViewUtils.hide(this.activity.displayContainer);
			}
		} else {
			ViewUtils.hide(this.activity.displayContainer);
		}
	}
}
