/*
 * Handles the Umeng update dialog's button. Status 5 does nothing, and any other status exits the
 * whole app when AppConfig.debugMode is true, a flag VersionCheckCallback sets from the server's
 * force-update field.
 */
package com.pelmenia.app.setting;

import android.content.Context;

import com.pelmenia.app.AppConfig;
import com.pelmenia.base.ActivityManager;
import com.umeng.update.UmengDialogButtonListener;

class UmengUpdateListener implements UmengDialogButtonListener {

    final SettingActivity activity;

    UmengUpdateListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(int status) {
        switch (status) {

            case 5:

                break;
            default:
                if (AppConfig.debugMode) {
                    ActivityManager.getInstance().exitApp((Context) activity);
                }
                break;
        }
    }
}
