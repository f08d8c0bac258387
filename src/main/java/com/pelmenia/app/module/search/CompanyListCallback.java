/*
 * Handles the initial company list request: results are appended to the activity's companies, then
 * the adapter is notified and the list view height is refitted.
 */
package com.pelmenia.app.module.search;

import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.model.product.BizResultOfCompanyList;
import com.pelmenia.app.util.CommonUtils;

class CompanyListCallback extends ApiCallback<BizResultOfCompanyList> {
    final CategoryIndexActivity activity;

    CompanyListCallback(CategoryIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, BizResultOfCompanyList object) {
        onCompanyListLoaded(statusCode, object);
    }

    public void onCompanyListLoaded(int statusCode, BizResultOfCompanyList result) {
        // Nothing happens unless the result is non-null, has code 1 and a non-empty list; the list
        // is appended to, not replaced.
        if (result != null && result.getCode() == 1 && CommonUtils.hasItems(result.getCompanyList())) {
            activity.companies.addAll(result.getCompanyList());
            activity.companyAdapter.notifyDataSetChanged();
            CommonUtils.fitListViewHeight(activity.companyListView);
        }
    }
}
