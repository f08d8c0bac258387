/*
 * Handles the server reply to an address save for DistributionInformationActivity. On a fully
 * successful reply, it returns the new id and the updated address to the calling screen and closes
 * it. Otherwise it shows a failure toast. onSuccess only delegates to handleAddressResult, and
 * onFinish closes the shared loading dialog whatever the outcome.
 */
package com.pelmenia.app.module.physicalcard;

import android.content.Intent;

import com.pelmenia.app.model.BizCode;
import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.model.card.InvoiceCode;
import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.app.util.LoadingDialog;

class AddressResultCallback extends ApiCallback<InvoiceCode> {
    final DistributionInformationActivity activity;

    AddressResultCallback(DistributionInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int invokeId, InvoiceCode result) {
        handleAddressResult(invokeId, result);
    }

    public void handleAddressResult(int invokeId, InvoiceCode result) {
        // All four checks must pass, and the id is parsed with Integer.parseInt, so a non-numeric
        // return object throws NumberFormatException here.
        if (result != null && result.isSuccessful() && BizCode.SUCCESS.equals(result.getCode())
                && result.getReturnObject() != null) {
            Intent intent = new Intent();
            intent.putExtra("adressid", result.getReturnObject());
            intent.putExtra("address", activity.addressInfo.setId(Integer.parseInt(result.getReturnObject())));
            // -1 equals Activity.RESULT_OK; the caller receives the new id under "adressid" and
            // the edited addressInfo, with that id, under "address".
            activity.setResult(-1, intent);
            activity.finish();
        } else {
            CommonUtils.showToast(activity.context, "请求失败，请重试");
        }
    }

    @Override
    public void onFinish() {
        // Closes the loading dialog once the request ends.
        super.onFinish();
        LoadingDialog.dismiss();
    }
}
