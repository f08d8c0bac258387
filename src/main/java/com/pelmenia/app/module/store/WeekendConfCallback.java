/*
 * Stores the weekend-booking flag from a server configuration reply in shared preferences, where
 * it can be read later without another request.
 */
package com.pelmenia.app.module.store;

import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.model.conf.ConfByWeekend;
import com.pelmenia.app.util.PreferenceUtil;

class WeekendConfCallback extends ApiCallback<ConfByWeekend> {

    final ProductDetailActivity activity;

    WeekendConfCallback(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int requestCode, ConfByWeekend returnValue) {
        handleWeekendConf(requestCode,returnValue);
    }

    public void handleWeekendConf(int requestCode, ConfByWeekend weekendConf) {
        // Saved under the key sys_conf_by_Weekend using the application context, so the value does
        // not depend on the activity's lifetime.
        PreferenceUtil.putBoolean("sys_conf_by_Weekend", weekendConf.isBooking(),
                activity.getApplicationContext());
    }
}
