/*
 * Receives an area response and passes it to PhysicalCenterListActivity.saveAreas only when the
 * result exists and its area list has items; onSuccess delegates straight to handleAreas, and the
 * status code is not used.
 */
package com.pelmenia.app.module.physicalcenter;

import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.model.org.BizResultOfArea;
import com.pelmenia.app.util.CommonUtils;

class AreaHandler extends ApiCallback<BizResultOfArea> {
    final PhysicalCenterListActivity activity;

    AreaHandler(PhysicalCenterListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, BizResultOfArea response) {
        handleAreas(statusCode, response);
    }

    public void handleAreas(int statusCode, BizResultOfArea result) {
        if (result != null && CommonUtils.hasItems(result.getAreaList())) {
            activity.saveAreas(result);
        }
    }
}
