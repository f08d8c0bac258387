/*
 * Passes a successful company-detail response to StoreDetailDefaultActivity.showCompany and drops
 * anything else without a message.
 */
package com.pelmenia.app.module.store;

import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.model.store.BizresultOfCompanyBean;
import com.pelmenia.app.util.LogUtils;

class CompanyDetailCallback extends ApiCallback<BizresultOfCompanyBean> {
    final StoreDetailDefaultActivity activity;

    CompanyDetailCallback(StoreDetailDefaultActivity activity){this.activity=activity;}

    @Override
    public void onSuccess(int statusCode, BizresultOfCompanyBean response){
        handleCompanyDetail(statusCode,response);
    }

    public void handleCompanyDetail(int statusCode, BizresultOfCompanyBean companybean) {
        // The whole response is logged only when debug logging is on.
        if(LogUtils.isDebug()) LogUtils.debug("TAG","companybean:"+companybean);
        // All three checks must pass: a non-null response, code 1 and a non-null company bean;
        // otherwise showCompany is not called.
        if (companybean != null && companybean.getCode() == 1 && companybean.getCompanyBean() != null) {
            activity.showCompany(companybean.getCompanyBean());
        }
    }
}
