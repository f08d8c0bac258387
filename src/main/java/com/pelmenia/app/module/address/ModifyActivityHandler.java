/*
 * Handler that applies picker selections to AddressModifyActivity. Each message carries an Integer
 * index in obj, and what selects the level: 0 for province, 1 for city and 2 for district.
 * Province and city selections also start loading the next level, which feeds the callbacks that
 * repopulate the lower wheels.
 */
package com.pelmenia.app.module.address;

import android.os.Handler;
import android.os.Message;

import com.pelmenia.app.model.org.Area;

class ModifyActivityHandler extends Handler {
    ModifyActivityHandler(AddressModifyActivity addressModifyActivity) {
        this.activity = addressModifyActivity;
    }

    final AddressModifyActivity activity;

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        // Unknown what codes are ignored.
        switch (message.what) {
            default:
                return;
            case 0:
                // For example, obj 3 takes provinceAreas.get(3). Cities for that id are requested,
                // and then the province name and id are recorded. The index must be within
                // provinceAreas, or get throws.
                this.activity.loadCities(this.activity.provinceAreas
                        .get(((Integer) message.obj).intValue()).getId());
                this.activity.provinceName = this.activity.provinceAreas
                        .get(((Integer) message.obj).intValue())
                        .getAreaName();
                this.activity.provinceId = Integer
                        .parseInt(this.activity.provinceAreas
                                .get(((Integer) message.obj).intValue())
                                .getId());
                return;

            case 1:
                // The district load starts before cityId is updated. AreaDistrictCallback reads
                // cityId only when the response arrives, as its fallback when no districts are
                // returned.
                this.activity.loadDistricts(this.activity.cityAreas
                        .get(((Integer) message.obj).intValue()).getId());
                this.activity.cityId = Integer
                        .parseInt(this.activity.cityAreas
                                .get(((Integer) message.obj).intValue())
                                .getId());
                this.activity.cityName = this.activity.cityAreas
                        .get(((Integer) message.obj).intValue())
                        .getAreaName();
                return;

            case 2:
                // No further load follows, because district is the last level.
                this.activity.districtId = Integer
                        .parseInt(this.activity.districtAreas
                                .get(((Integer) message.obj).intValue())
                                .getId());
                this.activity.districtName = this.activity.districtAreas
                        .get(((Integer) message.obj).intValue()).getAreaName();
                return;
        }
    }
}
