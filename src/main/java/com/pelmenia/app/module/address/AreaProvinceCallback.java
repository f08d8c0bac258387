/*
 * API callback for the top level of the cascading pickers. On success it fills the activity's
 * province areas and names and starts loading cities for the first province. It records that
 * province as selected and refreshes the province wheel.
 */
package com.pelmenia.app.module.address;

import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.model.org.Area;
import com.pelmenia.app.model.org.BizResultOfArea;
import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.app.util.LogUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class AreaProvinceCallback extends ApiCallback<BizResultOfArea> {
	AreaProvinceCallback(AddressModifyActivity addressModifyActivity) {
		this.activity = addressModifyActivity;
	}

	final AddressModifyActivity activity;

	public void onProvincesLoaded(int statusCode, BizResultOfArea result) {
		// The code must be 1 and the list must be non-empty; otherwise nothing changes.
		if ((result != null) && (result.getCode() == 1)
				&& (CommonUtils.hasItems(result.getAreaList()))) {
			this.activity.provinceAreas.clear();
			this.activity.provinceAreas.addAll(result.getAreaList());
			List names = new ArrayList();
			Iterator iterator = result.getAreaList().iterator();
			while (iterator.hasNext())
				names.add(((Area) iterator.next()).getAreaName());
			// The name list is appended to, not cleared first as the city and district callbacks
			// do, so a second successful load adds the names again.
			this.activity.provinces.addAll(names);
			if (LogUtils.isDebug())
				LogUtils.debug("TAG", "pro:" + this.activity.provinces);
			// The city request is started before the province name and id are assigned. The
			// assignments below do not depend on that request finishing.
			this.activity.loadCities(result.getAreaList().get(0).getId());
			this.activity.provinceName = result.getAreaList().get(0).getAreaName();
			// parseInt throws NumberFormatException on a non-numeric id, and in that case the
			// wheel below is not updated.
			this.activity.provinceId = Integer.parseInt(result.getAreaList().get(0).getId());
			this.activity.provinceWheel.setData(this.activity.provinces);
			this.activity.provinceWheel.setDefault(0);
		}
	}

	@Override
	public void onSuccess(int statusCode, BizResultOfArea response) {
		onProvincesLoaded(statusCode, response);
	}
}
