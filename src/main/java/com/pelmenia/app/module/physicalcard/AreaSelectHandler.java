/*
 * Turns wheel selections posted as Messages into changes on DistributionInformationActivity:
 * msg.what picks the level (0 province, 1 city, 2 district) and msg.obj carries the selected index
 * into the matching area list.
 */
package com.pelmenia.app.module.physicalcard;

import android.os.Handler;
import android.os.Message;

class AreaSelectHandler extends Handler {
    final DistributionInformationActivity activity;

    AreaSelectHandler(DistributionInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Province and city picks also start loading the next level down, while a district pick
        // only records its id and name; any other what value is ignored.
        switch (msg.what) {
            case 0:
                activity.loadCities(activity.provinceAreas.get((int) msg.obj).getId());
                activity.provinceName = activity.provinceAreas.get((int) msg.obj).getAreaName();
                break;
            case 1:
                activity.loadAreas(activity.cityAreas.get((int) msg.obj).getId());
                activity.cityName = activity.cityAreas.get((int) msg.obj).getAreaName();
                break;
            case 2:
                activity.districtId = activity.districtAreas.get((int) msg.obj).getId();
                activity.areaName = activity.districtAreas.get((int) msg.obj).getAreaName();
                break;
        }
    }
}
