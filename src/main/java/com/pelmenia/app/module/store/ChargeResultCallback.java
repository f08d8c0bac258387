/*
 * Receives the charge result for a payment started from SuccessfullBookingActivity. A reply with
 * code 1 is handed to the activity's launchPayment, and any other reply shows the server error as
 * a toast. The loading dialog is closed when the request finishes.
 */
package com.pelmenia.app.module.store;

import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.model.payment.ChargeResult;
import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.app.util.LoadingDialog;

class ChargeResultCallback extends ApiCallback<ChargeResult> {

    final SuccessfullBookingActivity activity;

    ChargeResultCallback(SuccessfullBookingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int requestCode, ChargeResult returnValue) {
        handleChargeResult(requestCode, returnValue);
    }

    public void handleChargeResult(int requestCode, ChargeResult result) {
        if (result != null && result.getCode() == 1) {
            activity.launchPayment(result);
        } else {
            CommonUtils.showToast(activity.context, result.getError());
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // The dismiss is in onFinish, after the base handling, rather than in the success branch,
        // so it does not depend on which branch handleChargeResult takes.
        LoadingDialog.dismiss();
    }
}
