package com.pelmenia.app.module.order;

import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.model.product.BizResultOfCompanyList;
import com.pelmenia.app.util.CommonUtils;

/**
 * Adds the companies returned after a successful payment to the recommendation list on the success
 * screen.
 */
class PaySuccessCompanyHandler extends ApiCallback<BizResultOfCompanyList> {
   final SpecialOrderPaySuccessActivity activity;

   PaySuccessCompanyHandler(SpecialOrderPaySuccessActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onSuccess(int statusCode, BizResultOfCompanyList data) {
      this.handleCompanyList(statusCode, data);
   }

   public void handleCompanyList(int statusCode, BizResultOfCompanyList result) {
      // Nothing changes unless the result has code 1 and a non-empty company list. New entries are
      // appended after existing ones, and then the adapter is refreshed.
      if(result != null && result.getCode() == 1 && CommonUtils.hasItems(result.getCompanyList())) {
         this.activity.merchants.addAll(result.getCompanyList());
         this.activity.organizationAdapter.notifyDataSetChanged();
         if(this.activity.merchants.size() == 0) {
            this.activity.listLinear.setVisibility(8);
         }
      }

   }
}
