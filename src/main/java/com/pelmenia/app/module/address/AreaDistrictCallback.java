/*
 * API callback for the district level of the cascading pickers. It replaces the activity's
 * district areas and names and picks a default district, then refreshes the district wheel. The
 * default district id feeds the saved address.
 */
package com.pelmenia.app.module.address;

import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.model.org.Area;
import com.pelmenia.app.model.org.BizResultOfArea;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class AreaDistrictCallback extends ApiCallback<BizResultOfArea> {
	AreaDistrictCallback(AddressModifyActivity addressModifyActivity) {
		this.activity = addressModifyActivity;
	}

	final AddressModifyActivity activity;

	public void onDistrictsLoaded(int statusCode, BizResultOfArea result) {
		// A result code of 1 is required. Unlike the city and province callbacks, an empty list is
		// still accepted here so that the fallback below can run.
		if ((result != null) && (result.getCode() == 1)) {
			this.activity.districtAreas.clear();
			this.activity.districtAreas.addAll(result.getAreaList());
			List names = new ArrayList();
			Iterator iterator = result.getAreaList().iterator();
			while (iterator.hasNext())
				names.add(((Area) iterator.next()).getAreaName());
			this.activity.districts.clear();
			this.activity.districts.addAll(names);
			// 没有区县时使用城市
			if (this.activity.districts.size() == 0) {
				// For example, if the city id is 42 and the response holds no districts,
				// districtId becomes 42 and districtName becomes empty.
				this.activity.districtId = this.activity.cityId;
				this.activity.districtName = "";
			} else {
				this.activity.districtId = Integer.parseInt(result.getAreaList().get(0).getId());
				this.activity.districtName = result.getAreaList().get(0).getAreaName();
			}
			// The wheel is updated even when the list is empty.
			this.activity.districtWheel.setData(this.activity.districts);
			this.activity.districtWheel.setDefault(0);
		}
	}

	@Override
	public void onSuccess(int statusCode, BizResultOfArea response) {
		onDistrictsLoaded(statusCode, response);
	}
}
