package com.pelmenia.app.module.order;

import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.model.BizResult;
import com.pelmenia.app.util.CommonUtils;

/**
 * Handles the response to the order-deletion request on the detail screen.
 */
class OrderDeleteHandler extends ApiCallback<BizResult> {
   final OrderDetailActivity activity;

   OrderDeleteHandler(OrderDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onSuccess(int statusCode, BizResult data) {
      this.handleDeleteResult(statusCode, data);
   }

   /**
    * Shows the success toast and closes the screen for every response that reaches onSuccess,
    * without reading the result's code.
    */
   public void handleDeleteResult(int statusCode, BizResult result) {
      CommonUtils.showToast(this.activity, "订单删除成功");
      this.activity.finish();
   }
}
