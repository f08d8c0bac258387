/*
 * API callback for the city level of the province-city-district pickers. On a successful,
 * non-empty response it replaces the activity's city areas and names and selects the first city.
 * It then refreshes the city wheel and starts the district load for that city, which continues the
 * cascade begun by AreaProvinceCallback.
 */
package com.pelmenia.app.module.address;

import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.model.org.Area;
import com.pelmenia.app.model.org.BizResultOfArea;
import com.pelmenia.app.util.CommonUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class AreaCityCallback extends ApiCallback<BizResultOfArea> {
	AreaCityCallback(AddressModifyActivity addressModifyActivity) {
		this.activity = addressModifyActivity;
	}

	final AddressModifyActivity activity;

	public void onCitiesLoaded(int statusCode, BizResultOfArea result) {
		// Only a result code of 1 is treated as success. Any other code, or a null result, leaves
		// the previous cities in place.
		if ((result != null) && (result.getCode() == 1)) {
			// An empty list also changes nothing, so the district load is not triggered either.
			if (CommonUtils.hasItems(result.getAreaList())) {
				this.activity.cityAreas.clear();
				this.activity.cityAreas.addAll(result.getAreaList());
				List names = new ArrayList();
				Iterator iterator = result.getAreaList().iterator();
				while (iterator.hasNext())
					names.add(((Area) iterator.next()).getAreaName());
				this.activity.cities.clear();
				this.activity.cities.addAll(names);
				// The first city becomes the default selection. A non-numeric id would make
				// parseInt throw NumberFormatException before the wheel is updated.
				this.activity.cityId = Integer.parseInt(result.getAreaList().get(0).getId());
				this.activity.cityName = result.getAreaList().get(0).getAreaName();
				this.activity.cityWheel.setData(this.activity.cities);
				this.activity.cityWheel.setDefault(0);
				// This call chains the next level, so the district wheel follows the new default
				// city.
				this.activity.loadDistricts(result.getAreaList().get(0).getId());
			}
		}
	}

	@Override
	public void onSuccess(int statusCode, BizResultOfArea response) {
		onCitiesLoaded(statusCode, response);
	}
}
