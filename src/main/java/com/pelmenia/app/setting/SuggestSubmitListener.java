/*
 * Submit handler for the feedback form. Non-empty text is trimmed and sent with the user id
 * through submitFeedback, and SuggestResultCallback handles the reply; empty text gets a toast
 * instead.
 */
package com.pelmenia.app.setting;

import android.view.View;

import com.pelmenia.app.GuanaiApp;
import com.pelmenia.app.api.GuanaiApi;
import com.pelmenia.app.util.CommonUtils;

class SuggestSubmitListener implements View.OnClickListener {

    final SuggestActivity activity;

    SuggestSubmitListener(SuggestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (CommonUtils.isNotEmpty(activity.contentEditText.getText().toString())) {
            // 意见，建议提交
            GuanaiApi.submitFeedback(GuanaiApp.getInstance().getUserId2(), activity.contentEditText.getText().toString().trim(), new SuggestResultCallback(this));
        } else {
            CommonUtils.showToast(activity.context, "提交信息不能为空");
        }
    }
}
