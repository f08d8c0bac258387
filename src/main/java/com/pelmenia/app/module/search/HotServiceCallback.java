/*
 * Receives the hot-service list and binds it to the activity's hot-word grid, storing the list
 * where HotServiceItemClickListener looks items up by position.
 */
package com.pelmenia.app.module.search;

import com.pelmenia.app.adapter.HotWordCategoryAdapter;
import com.pelmenia.app.adapter.DisplayType;
import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.model.hotservice.HotServiceList;

class HotServiceCallback extends ApiCallback<HotServiceList> {
    final CategoryIndexActivity activity;

    HotServiceCallback(CategoryIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, HotServiceList object) {
        loadHotServices(statusCode, object);
    }

    public void loadHotServices(int statusCode, HotServiceList hotServiceList) {
        // Each result replaces the stored list and builds a fresh HotWord-type adapter, so
        // gridView must already be found.
        activity.hotServices = hotServiceList.getHotServiceList();
        activity.hotWordAdapter = new HotWordCategoryAdapter(DisplayType.HotWord, activity.context, activity.hotServices);
        activity.gridView.setAdapter(activity.hotWordAdapter);
    }
}
