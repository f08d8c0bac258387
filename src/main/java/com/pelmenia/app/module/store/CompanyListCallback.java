/*
 * Appends each successful page of companies to StoreDetailDefaultActivity's merchantList and
 * refreshes its organizationAdapter so the list view shows the new rows.
 */
package com.pelmenia.app.module.store;

import android.view.View;

import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.model.product.BizResultOfCompanyList;
import com.pelmenia.app.util.CommonUtils;

class CompanyListCallback extends ApiCallback<BizResultOfCompanyList> {
    final StoreDetailDefaultActivity activity;

    CompanyListCallback(StoreDetailDefaultActivity activity){this.activity=activity;}

    @Override
    public void onSuccess(int statusCode, BizResultOfCompanyList response){
        handleCompanyList(statusCode,response);
    }

    public void handleCompanyList(int statusCode, BizResultOfCompanyList companyList) {
        // A null response, a code other than 1 or an empty company list leaves merchantList, the
        // adapter and listLinear untouched.
        if (companyList != null && companyList.getCode() == 1) {
            if (CommonUtils.hasItems(companyList.getCompanyList())) {
                // Entries are appended, not replaced, so repeated calls accumulate; the adapter is
                // notified right after so the view matches the list.
                activity.merchantList.addAll(companyList.getCompanyList());
                activity.organizationAdapter.notifyDataSetChanged();
                if (activity.merchantList.size() == 0) {
                    activity.listLinear.setVisibility(View.GONE);
                }
            }
        }
    }

}
