/*
 * Fills the city wheel from a city list reply and then chains to the district level for the first
 * city in the list.
 */
package com.pelmenia.app.module.physicalcard;

import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.model.org.Area;
import com.pelmenia.app.model.org.BizResultOfArea;
import com.pelmenia.app.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

class CityLoadCallback extends ApiCallback<BizResultOfArea> {
    final DistributionInformationActivity activity;

    CityLoadCallback(DistributionInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int invokeId, BizResultOfArea result) {
        onCityListLoaded(invokeId, result);
    }

    public void onCityListLoaded(int invokeId, BizResultOfArea result) {
        // Only code 1 with a non-empty list is handled; any other reply leaves the previous cities
        // and the wheel unchanged.
        if (result != null && result.getCode() == 1 && CommonUtils.hasItems(result.getAreaList())) {
            activity.cityAreas.clear();
            activity.cityAreas.addAll(result.getAreaList());
            List<String> strings = new ArrayList();
            for (Area a : result.getAreaList()) {
                strings.add(a.getAreaName());
            }
            activity.cities.clear();
            activity.cities.addAll(strings);
            activity.cityWheel.setData(activity.cities);
            activity.cityWheel.setDefault(0);
            // The wheel resets to index 0, so cityName and the district request both follow the
            // first city, keeping the name, the wheel and the district list in step.
            activity.cityName = result.getAreaList().get(0).getAreaName();
            activity.loadAreas(result.getAreaList().get(0).getId());
        }
    }
}
