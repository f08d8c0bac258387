package com.pelmenia.app.module.physicalcard;

import android.content.Intent;

import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.model.address.BizResultOfModifyAddress;
import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.app.util.LoadingDialog;

/**
 * Handles the result of updating the address the delivery screen was opened with.
 */
class AddressUpdateCallback extends ApiCallback<BizResultOfModifyAddress> {
    final DistributionInformationActivity activity;

    AddressUpdateCallback(DistributionInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int invokeId, BizResultOfModifyAddress result) {
        // As after an add, the caller receives the id under "adressid" and the edited address
        // under "address"; a refusal keeps the screen open with a retry toast.
        if (result != null && result.isSuccessful()) {
            Intent intent = new Intent();
            intent.putExtra("adressid", "" + activity.addressInfo.getId());
            intent.putExtra("address", activity.addressInfo);
            activity.setResult(-1, intent);
            activity.finish();
        } else {
            CommonUtils.showToast(activity.context, "请求失败，请重试");
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        LoadingDialog.dismiss();
    }
}
