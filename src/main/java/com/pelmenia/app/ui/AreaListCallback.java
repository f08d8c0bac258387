/*
 * Handles a successful area-list response for the city chooser. It refreshes the activity's shared
 * areas list and its adapter, shows the list, and then caches the response through CacheUtils.
 */
package com.pelmenia.app.ui;

import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.model.org.BizResultOfArea;
import com.pelmenia.app.util.CacheUtils;

class AreaListCallback extends ApiCallback<BizResultOfArea> {
    final CitychooseAvtivity activity;

    AreaListCallback(CitychooseAvtivity activity) {
        this.activity = activity;
    }

    public void onSuccess(int resultCode, BizResultOfArea areas) {
        updateAreaList(resultCode, areas);
    }

    public void updateAreaList(int i, BizResultOfArea bizResultOfArea) {
        // Code 1 replaces the list. Any other code appends the returned areas to the ones already
        // held.
        if (bizResultOfArea.getCode() == 1) {
            this.activity.areas.clear();
        }
        this.activity.areas.addAll(bizResultOfArea.getAreaList());
        this.activity.cityAdapter.notifyDataSetChanged();

        this.activity.showAreas(this.activity.areas);

        CacheUtils.save(bizResultOfArea);
    }
}
