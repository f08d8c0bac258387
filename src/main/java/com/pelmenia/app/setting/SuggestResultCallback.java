/*
 * Success callback for feedback submission: onSuccess forwards to onSuggestResult, which shows a
 * toast and closes the form on acceptance.
 */
package com.pelmenia.app.setting;

import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.model.BizResult;
import com.pelmenia.app.util.CommonUtils;

class SuggestResultCallback extends ApiCallback<BizResult> {

    final SuggestSubmitListener parent;

    SuggestResultCallback(SuggestSubmitListener listener) {
        parent = listener;
    }

    @Override
    public void onSuccess(int statusCode, BizResult response) {
        onSuggestResult(statusCode, response);
    }

    public void onSuggestResult(int statusCode, BizResult bizResult) {
        // Only code 1 counts as accepted; a null result or any other code, such as 0, leaves the
        // form open with no message.
        if (bizResult != null && bizResult.getCode() == 1) {
            // 提交成功
            CommonUtils.showToast(parent.activity.context, "提交成功");
            parent.activity.finish();
        }
    }
}
