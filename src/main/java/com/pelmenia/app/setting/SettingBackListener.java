/*
 * Back-arrow handler for SettingActivity that finishes it.
 */
package com.pelmenia.app.setting;

import com.pelmenia.base.OnLeftImageViewClickListener;

class SettingBackListener implements OnLeftImageViewClickListener {

    final SettingActivity activity;

    SettingBackListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        activity.finish();
    }
}
