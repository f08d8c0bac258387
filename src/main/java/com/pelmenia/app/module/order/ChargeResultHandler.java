package com.pelmenia.app.module.order;

import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.model.payment.ChargeResult;
import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.app.util.LoadingDialog;

/**
 * Handles the charge-creation response sent from OrderPayDialogListener. Code 1 starts the payment
 * flow, and any other non-null result shows the server error.
 */
class ChargeResultHandler extends ApiCallback<ChargeResult> {
   final OrderPayDialogListener parent;

   ChargeResultHandler(OrderPayDialogListener parent) {
      this.parent = parent;
   }

   @Override
   public void onSuccess(int statusCode, ChargeResult data) {
      this.handleChargeResult(statusCode, data);
   }

   public void handleChargeResult(int statusCode, ChargeResult result) {
      // A null result takes neither branch, so nothing is shown to the user.
      if(result != null && result.getCode() == 1) {
         this.parent.activity.launchPayment(result);
      } else if(result != null) {
         CommonUtils.showToast(this.parent.activity.context, result.getError());
      }

   }

   @Override
   public void onFinish() {
      super.onFinish();
      // Closes the loading dialog that OrderPayDialogListener opened before it sent the charge
      // request.
      LoadingDialog.dismiss();
   }
}
