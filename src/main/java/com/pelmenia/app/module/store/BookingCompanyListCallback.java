/*
 * Adds the companies from a company list response to SuccessfullBookingActivity's merchantList and
 * refreshes organizationAdapter. onSuccess only forwards to handleCompanyList. A null result or a
 * code other than 1 changes nothing and shows no message.
 */
package com.pelmenia.app.module.store;

import android.view.View;

import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.model.product.BizResultOfCompanyList;
import com.pelmenia.app.util.CommonUtils;

class BookingCompanyListCallback extends ApiCallback<BizResultOfCompanyList> {

    /**
     * The activity whose merchantList, organizationAdapter and listLinear this callback updates.
     */
    final SuccessfullBookingActivity activity;

    BookingCompanyListCallback(SuccessfullBookingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int requestCode, BizResultOfCompanyList returnValue) {
        handleCompanyList(requestCode, returnValue);
    }

    /**
     * Appends to merchantList rather than replacing it, so the same companies arrive twice if this
     * runs twice.
     */
    public void handleCompanyList(int requestCode,
                                  BizResultOfCompanyList result) {
        if (result != null && result.getCode() == 1) {

            // An empty or missing company list leaves merchantList and the adapter untouched.
            if (CommonUtils.hasItems(result.getCompanyList())) {
                activity.merchantList.addAll(result.getCompanyList());
                // Called after addAll so the adapter redraws with the new rows.
                activity.organizationAdapter.notifyDataSetChanged();
                if (activity.merchantList.size() == 0) {
                    activity.listLinear.setVisibility(View.GONE);
                }
            }
        }
    }
}
