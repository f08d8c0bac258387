/*
 * Caches the area list fetched at startup through CacheUtils. Only a non-null response whose code
 * is 1 is saved, and any other response is dropped silently.
 */
package com.pelmenia.app.ui;

import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.model.org.BizResultOfArea;
import com.pelmenia.app.util.CacheUtils;

class WelcomeAreaCallback extends ApiCallback<BizResultOfArea> {
    final WelcomeActivity activity;

    WelcomeAreaCallback(WelcomeActivity activity) {
        this.activity = activity;
    }

    public void onSuccess(int index, BizResultOfArea argument) {
        saveArea(index, argument);
    }

    public void saveArea(int resultCode, BizResultOfArea area) {
        if (area != null) {
            if (area.getCode() == 1) {
                CacheUtils.save(area);
            }
        }
    }
}
