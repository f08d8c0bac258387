/*
 * Success callback for the code submission: it opens MainActivity and sets its static currentTab
 * to 0.
 */
package com.pelmenia.app.setting;

import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.model.BizResult;
import com.pelmenia.app.module.IntentNavigator;
import com.pelmenia.app.ui.MainActivity;

class ExtensionResultCallback extends ApiCallback<BizResult> {

    final ExtensionSubmitListener parent;

    ExtensionResultCallback(ExtensionSubmitListener listener) {
        parent = listener;
    }

    @Override
    public void onSuccess(int statusCode, BizResult response) {
        onExtensionResult(statusCode, response);
    }

    public void onExtensionResult(int statusCode, BizResult bizResult) {
        // bizResult is not inspected, so any success callback navigates away, whatever its result
        // code.
        IntentNavigator.startMainActivity(parent.activity);
        MainActivity.currentTab = 0;
    }
}
