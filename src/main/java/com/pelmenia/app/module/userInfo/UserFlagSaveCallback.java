package com.pelmenia.app.module.userInfo;

import android.view.View;

import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.model.BizResult;
import com.pelmenia.app.ui.MainActivity;
import com.pelmenia.app.util.CommonUtils;

/**
 * Finishes the tag screen once saving the chosen tags completes.
 */
class UserFlagSaveCallback extends ApiCallback<BizResult> {
    final UserFlagActivity activity;

    UserFlagSaveCallback(UserFlagActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int code, BizResult realData) {
        handleResult(code,realData);
    }

    public void handleResult(int code,BizResult result) {
    }

    /**
     * When fromMain is set, MainActivity is started; otherwise the main screen's current tab is set to
     * 1. Either way this screen closes.
     */
    @Override
    public void onFinish() {
        super.onFinish();
        activity.progressBar.setVisibility(View.GONE);
        if (activity.fromMain) {
            CommonUtils.startActivity(activity, MainActivity.class, null);
        }else{
            MainActivity.currentTab = 1;
        }
        activity.finish();
    }
}
