/*
 * Fills the province wheel from a province list reply and starts the cascade by requesting cities
 * for the first province in the list.
 */
package com.pelmenia.app.module.physicalcard;

import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.model.org.Area;
import com.pelmenia.app.model.org.BizResultOfArea;
import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.app.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

class ProvinceLoadCallback extends ApiCallback<BizResultOfArea> {
    final DistributionInformationActivity activity;

    ProvinceLoadCallback(DistributionInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int invokeId, BizResultOfArea result) {
        onProvinceListLoaded(invokeId, result);
    }

    public void onProvinceListLoaded(int invokeId, BizResultOfArea result) {
        // Only code 1 with a non-empty list is used; otherwise the wheel and provinceName keep
        // their current state.
        if (result != null && result.getCode() == 1 && CommonUtils.hasItems(result.getAreaList())) {
            activity.provinceAreas.clear();
            activity.provinceAreas.addAll(result.getAreaList());
            List<String> strings = new ArrayList();
            for (Area a : result.getAreaList()) {
                strings.add(a.getAreaName());
            }
            // AreaSelectHandler resolves wheel indexes against provinceAreas, so provinces must
            // hold the names in the same order.
            activity.provinces.addAll(strings);
            if (LogUtils.isDebug()) {
                LogUtils.debug("TAG", "pro:" + activity.provinces);
            }
            // Cities are requested for item 0 before the wheel is filled, matching the wheel
            // default of 0 set below.
            activity.loadCities(result.getAreaList().get(0).getId());
            activity.provinceName = result.getAreaList().get(0).getAreaName();
            activity.provinceWheel.setData(activity.provinces);
            activity.provinceWheel.setDefault(0);
        }
    }
}
