/*
 * Takes the update-check response at startup and sets AppConfig.debugMode from its force-update
 * flag, as converted by CommonUtils.toBoolean. A null response leaves the flag unchanged.
 */
package com.pelmenia.app.ui;

import com.pelmenia.app.AppConfig;
import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.model.setting.BizResultVersionUpdate;
import com.pelmenia.app.util.CommonUtils;

class VersionUpdateCallback extends ApiCallback<BizResultVersionUpdate> {
    final WelcomeActivity activity;

    VersionUpdateCallback(WelcomeActivity activity) {
        this.activity = activity;
    }

    public void onSuccess(int resultCode, BizResultVersionUpdate versionUpdate) {
        applyVersionUpdate(resultCode, versionUpdate);
    }

    public void applyVersionUpdate(int resultCode, BizResultVersionUpdate update) {
        if (update != null) {
            // Nothing else from the response is used here.
            AppConfig.debugMode = CommonUtils.toBoolean(update.getIsForceUpdate());
        }
    }
}
