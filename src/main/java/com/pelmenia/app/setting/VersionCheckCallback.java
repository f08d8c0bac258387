/*
 * Handles the server's version-check reply for SettingActivity. It copies the force-update flag
 * into AppConfig.debugMode and shows the update hint only when the server's version code exceeds
 * the installed one.
 */
package com.pelmenia.app.setting;

import android.view.View;

import com.pelmenia.app.AppConfig;
import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.model.setting.BizResultVersionUpdate;
import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.app.util.LogUtils;

class VersionCheckCallback extends ApiCallback<BizResultVersionUpdate> {

    final SettingActivity activity;

    VersionCheckCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, BizResultVersionUpdate response) {
        onVersionChecked(statusCode, response);
    }

    public void onVersionChecked(int statusCode, BizResultVersionUpdate bizResult) {
        if (bizResult != null) {
            // Set before the version code is parsed, so the flag is updated even if the parse then
            // throws.
            AppConfig.debugMode = CommonUtils.toBoolean(bizResult.getIsForceUpdate());
            int code = Integer.valueOf(bizResult.getVersionCode());
            if (LogUtils.isDebug())
                LogUtils.debug("TAG", "code:" + code + "currcode" + activity.versionCode);
            // Example: server 12 against installed 11 shows the hint, while 11 or lower hides it;
            // a null reply leaves the hint as it was.
            if (code > activity.versionCode) {
                activity.updateHint.setVisibility(View.VISIBLE);
            } else {
                activity.updateHint.setVisibility(View.GONE);
            }
        }
    }
}
