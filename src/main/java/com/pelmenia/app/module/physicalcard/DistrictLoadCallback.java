/*
 * Fills the district wheel from a district list reply and preselects the first district, the last
 * level of the province, city and district chain.
 */
package com.pelmenia.app.module.physicalcard;

import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.model.org.Area;
import com.pelmenia.app.model.org.BizResultOfArea;
import com.pelmenia.app.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

class DistrictLoadCallback extends ApiCallback<BizResultOfArea> {
    final DistributionInformationActivity activity;

    DistrictLoadCallback(DistributionInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int invokeId, BizResultOfArea result) {
        onDistrictListLoaded(invokeId, result);
    }

    public void onDistrictListLoaded(int invokeId, BizResultOfArea result) {
        // Any reply other than code 1 with at least one area is ignored, leaving the earlier
        // districts, areaName and districtId as they were.
        if (result != null && result.getCode() == 1 && CommonUtils.hasItems(result.getAreaList())) {
            activity.districtAreas.clear();
            activity.districtAreas.addAll(result.getAreaList());
            List<String> strings = new ArrayList();
            for (Area a : result.getAreaList()) {
                strings.add(a.getAreaName());
            }
            activity.areas.clear();
            activity.areas.addAll(strings);
            activity.areaWheel.setData(activity.areas);
            activity.areaWheel.setDefault(0);
            // Taking areaName and districtId from item 0 matches the wheel default, so they agree
            // with the wheel even if the user never scrolls it.
            activity.areaName = result.getAreaList().get(0).getAreaName();
            activity.districtId = result.getAreaList().get(0).getId();
        }
    }
}
