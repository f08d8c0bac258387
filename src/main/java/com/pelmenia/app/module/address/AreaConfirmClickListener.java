/*
 * Confirms the region picker. It copies the province, city and district held on
 * AddressModifyActivity into its address, shows the joined names and slides the panel away.
 */
package com.pelmenia.app.module.address;

import android.view.View;

class AreaConfirmClickListener implements View.OnClickListener{
    final AddressModifyActivity activity;

    AreaConfirmClickListener(AddressModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.address.setArea_DistrictName(activity.districtName);
        activity.address.setArea_DistrictId(activity.districtId);

        activity.address.setArea_CityId(activity.cityId);
        activity.address.setArea_CityName(activity.cityName);

        activity.address.setArea_ProvinceId(activity.provinceId);
        activity.address.setArea_ProvinceName(activity.provinceName);

        // The names join with no separator. For example, provinceName "P", cityName "C" and
        // districtName "D" show as "PCD".
        activity.areaText.setText(activity.address.getArea_ProvinceName() + activity.address.getArea_CityName() + activity.address.getArea_DistrictName());

        activity.hideAddPanel();

    }
}
