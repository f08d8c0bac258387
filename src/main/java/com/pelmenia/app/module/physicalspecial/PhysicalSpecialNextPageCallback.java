/*
 * Handles a load-more reply by appending the returned products to both the activity's list and the
 * adapter. It then decides whether another page may be requested.
 */
package com.pelmenia.app.module.physicalspecial;

import android.view.View;

import com.pelmenia.app.model.BizCode;
import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.model.product.BizResultOfProductPage;
import com.pelmenia.app.util.CommonUtils;

class PhysicalSpecialNextPageCallback extends ApiCallback<BizResultOfProductPage> {
	final PhysicalSpecialActivity activity;

	PhysicalSpecialNextPageCallback(PhysicalSpecialActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(int status, BizResultOfProductPage data) {
		BizResultOfProductPage result = data;
		onNextPageLoaded(status, result);
	}


	public void onNextPageLoaded(int statusCode, BizResultOfProductPage body) {
		// Any failed check, including an empty page, disables load-more and undoes the increment
		// made by PhysicalSpecialLoadMoreListener. For example, a failed request for page 3 leaves
		// pageNo at 2.
		if (null != body && BizCode.SUCCESS.equals(body.getCode()) && body.isSuccessful() && body.getReturnObject() != null && CommonUtils.hasItems(body.getReturnObject().getProducts())) {
			activity.products.addAll(body.getReturnObject().getProducts());
			// A short page counts as the last one: 19 or fewer products disable load-more, and 20
			// or more keep it on.
			if (body.getReturnObject().getProducts().size() < 20) {
				activity.refreshLayout.setAllowLoad(false);
			} else {
				activity.refreshLayout.setAllowLoad(true);
			}
			activity.cardAdapter.appendProducts(body.getReturnObject().getProducts());
		} else {
			activity.refreshLayout.setAllowLoad(false);
			activity.pageNo--;
		}

	}

	@Override
	public void onFinish() {
		super.onFinish();
		activity.progressBar.setVisibility(View.GONE);
	}
}
