/*
 * Handles the reply to loadFirstPage. It replaces products and the adapter's rows with the
 * returned page, decides whether load-more is allowed, and shows the empty view when the page has
 * no products. onFinish hides the progress bar that loadFirstPage showed.
 */
package com.pelmenia.app.module.physicalspecial;

import android.view.View;

import com.pelmenia.app.model.BizCode;
import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.model.product.BizResultOfProductPage;
import com.pelmenia.app.util.CommonUtils;

class PhysicalSpecialFirstPageCallback extends ApiCallback<BizResultOfProductPage> {
	final PhysicalSpecialActivity activity;

	PhysicalSpecialFirstPageCallback(PhysicalSpecialActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(int status, BizResultOfProductPage data) {
		BizResultOfProductPage result = data;
		onFirstPageLoaded(status, result);
	}

	public void onFirstPageLoaded(int statusCode, BizResultOfProductPage body) {
		if (null != body && body.isSuccessful() && BizCode.SUCCESS.equals(body.getCode()) && body.getReturnObject() != null) {
			activity.products.clear();
			activity.products.addAll(body.getReturnObject().getProducts());
			activity.cardAdapter.setProducts(body.getReturnObject().getProducts());

			// Load-more is enabled only when exactly 20 products came back. For example, 20
			// enables it, while 13 or 0 disables it.
			if (body.getReturnObject().getProducts().size() == 20) {
				activity.refreshLayout.setAllowLoad(true);
			} else {
				activity.refreshLayout.setAllowLoad(false);
			}
			if (CommonUtils.hasItems(body.getReturnObject().getProducts())) {
				activity.exceptionLayout.setVisibility(View.GONE);
			} else {
				activity.exceptionLayout.setVisibility(View.VISIBLE);
			}
		} else {
			// A rejected reply, or one without a return object, disables load-more. The current
			// list and empty view stay as they were.
			activity.refreshLayout.setAllowLoad(false);
		}
	}

	@Override
	public void onFinish() {
		super.onFinish();
		activity.progressBar.setVisibility(View.GONE);
	}
}
