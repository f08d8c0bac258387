/*
 * Handles the unfiltered first-page request made in loadData. On an accepted, non-empty page it
 * hides the empty view, adds the products to the activity's list and hands them to the adapter.
 * Any other reply shows the empty view.
 */
package com.pelmenia.app.module.physicalspecial;

import android.view.View;

import com.pelmenia.app.model.BizCode;
import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.model.product.BizResultOfProductPage;
import com.pelmenia.app.util.CommonUtils;

class PhysicalSpecialRefreshCallback extends ApiCallback<BizResultOfProductPage> {
	final PhysicalSpecialActivity activity;

	PhysicalSpecialRefreshCallback(PhysicalSpecialActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(int status, BizResultOfProductPage data) {
		BizResultOfProductPage result = data;
		onRefreshLoaded(status, result);
	}

	public void onRefreshLoaded(int statusCode, BizResultOfProductPage body) {
		if (body != null && body.isSuccessful() && BizCode.SUCCESS.equals(body.getCode()) && CommonUtils.hasItems(body.getReturnObject().getProducts())) {
			activity.exceptionLayout.setVisibility(View.GONE);
			activity.products.addAll(body.getReturnObject().getProducts());
			activity.cardAdapter.setProducts(body.getReturnObject().getProducts());
			// Load-more follows the server's hasMore flag here, rather than the 20-item page size
			// used by the other page callbacks.
			if (!body.getReturnObject().getPageInfo().hasMore()) {
				activity.refreshLayout.setAllowLoad(false);
			} else {
				activity.refreshLayout.setAllowLoad(true);
			}
		} else {
			activity.exceptionLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onFinish() {
		super.onFinish();
		activity.progressBar.setVisibility(View.GONE);
	}
}
