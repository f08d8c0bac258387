/*
 * Receives the area list and rebuilds the activity's area lookup. Each area name maps to its id,
 * and the names are kept in response order for the area popup.
 */
package com.pelmenia.app.module.SpecialInspection;

import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.model.product.BizResultOfProductArea;
import com.pelmenia.app.model.product.ProductArea;
import com.pelmenia.app.util.CommonUtils;

class ProductAreaCallback extends ApiCallback<BizResultOfProductArea> {
    final SpecialInspectionActivity activity;

    ProductAreaCallback(SpecialInspectionActivity specialInspectionActivity) {
        this.activity = specialInspectionActivity;
    }

    @Override
    public void onSuccess(int statusCode, BizResultOfProductArea response) {
        handleAreas(statusCode, response);
    }

    public void handleAreas(int statusCode, BizResultOfProductArea bizResultOfProductArea) {
        // Only a non-null response with code 1 and a non-empty list replaces the data; any other
        // response leaves the earlier areas in place.
        if (bizResultOfProductArea != null
                && bizResultOfProductArea.getCode() == 1
                && CommonUtils.hasItems(bizResultOfProductArea
                        .getAreaList())) {
            activity.areas = bizResultOfProductArea.getAreaList();
            // A repeated area name overwrites its map entry but is listed twice.
            activity.areaIdMap.clear();
            activity.areaNames.clear();
            for (ProductArea productArea : activity.areas) {
                activity.areaIdMap.put(productArea.getAreaName(), productArea.getAreaId());
                activity.areaNames.add(productArea.getAreaName());
            }
        }
    }

}
