/*
 * Passes a store's company details to StoreDetailActivity.showCompany only when the response
 * exists, has code 1 and carries a CompanyBean. Any other response is dropped without feedback.
 * The raw bean is logged first when LogUtils.isDebug is true.
 */
package com.pelmenia.app.module.store;

import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.model.store.BizresultOfCompanyBean;
import com.pelmenia.app.util.LogUtils;

class StoreCompanyCallback extends ApiCallback<BizresultOfCompanyBean> {

	final StoreDetailActivity activity;

    StoreCompanyCallback(StoreDetailActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onSuccess(final int code, final BizresultOfCompanyBean body) {
		handleCompanyInfo(code, body);
	}

	public void handleCompanyInfo(int code, BizresultOfCompanyBean bean) {
		if (LogUtils.isDebug()) {
			LogUtils.debug("TAG", "companybean:" + bean);
		}

		if (bean != null && bean.getCode() == 1 && bean.getCompanyBean() != null) {
			this.activity.showCompany(bean.getCompanyBean());
		}
	}
}
