/*
 * Submit handler for ExtensionActivity. A trimmed code that passes isValidCode is sent with the
 * device id and, when a user is logged in, that user's mobile number; otherwise a toast asks for a
 * valid code.
 */
package com.pelmenia.app.setting;

import android.view.View;

import com.pelmenia.app.GuanaiApp;
import com.pelmenia.app.api.GuanaiApi;
import com.pelmenia.app.util.CommonUtils;

class ExtensionSubmitListener implements View.OnClickListener {

    final ExtensionActivity activity;

    ExtensionSubmitListener(ExtensionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        if (activity.isValidCode(activity.extensionEditText.getText().toString().trim())) {
            // A logged-out user sends an empty phone string.
            GuanaiApi.saveMarketingCode(CommonUtils.getDeviceId(), GuanaiApp.getInstance().isLoggedIn() ? GuanaiApp.getInstance().getUser2().getUserMobilePhone() : "", activity.extensionEditText.getText().toString().trim(), new ExtensionResultCallback(this));
        } else {
            CommonUtils.showToast(activity.context, "请输入有效的推广码");
        }
    }
}
