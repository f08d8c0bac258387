/*
 * Handles the server reply to an invoice save: when the reply carries a non-empty return object,
 * is successful and has the success code, the edited invoice and that object go back to the caller
 * with RESULT_OK and the screen closes.
 */
package com.pelmenia.app.module.physicalcard;

import android.app.Activity;
import android.content.Intent;

import com.pelmenia.app.model.BizCode;
import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.model.card.InvoiceCode;
import com.pelmenia.app.util.CommonUtils;

class InvoiceResultCallback extends ApiCallback<InvoiceCode> {
    final InvoiceInformationActivity activity;

    InvoiceResultCallback(InvoiceInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int invokeId, InvoiceCode result) {
        handleInvoiceResult(invokeId, result);
    }

    public void handleInvoiceResult(int invokeId, InvoiceCode result) {
        // If any of these checks fails nothing happens here: no toast is shown and the screen
        // stays open.
        if (result != null && CommonUtils.isNotEmpty(result.getReturnObject())) {
            if (result != null && result.isSuccessful()) {
                if (BizCode.SUCCESS.equals(result.getCode())) {
                    Intent intent = new Intent();
                    intent.putExtra("parm", activity.editedParm);
                    intent.putExtra("ReturnObject", result.getReturnObject());
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                }
            }
        }
    }
}
