/*
 * Receives the category button list and rebuilds the activity's type lookup. Each button name maps
 * to its link id, and the names are kept in response order for the type filter popup.
 */
package com.pelmenia.app.module.SpecialInspection;

import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.model.home.BizResultofButtonInfo;
import com.pelmenia.app.model.home.ButtonInfoList;
import com.pelmenia.app.util.CommonUtils;

class ButtonInfoCallback extends ApiCallback<BizResultofButtonInfo> {
    final SpecialInspectionActivity activity;

    ButtonInfoCallback(SpecialInspectionActivity specialInspectionActivity) {
        this.activity = specialInspectionActivity;
    }

    @Override
    public void onSuccess(int statusCode, BizResultofButtonInfo response) {
        handleButtonInfos(statusCode, response);
    }

    public void handleButtonInfos(int statusCode, BizResultofButtonInfo bizResultofButtonInfo) {
        // Only a non-null response with code 1 and a non-empty list replaces the data; any other
        // response leaves the earlier types in place.
        if (bizResultofButtonInfo != null
                && bizResultofButtonInfo.getCode() == 1
                && CommonUtils.hasItems(bizResultofButtonInfo
                        .getCategoryBtnList())) {
            activity.buttonInfos = bizResultofButtonInfo.getCategoryBtnList();
            // Both collections are cleared together so the map and the name list stay in step. A
            // repeated button name overwrites its map entry but is added to the list twice.
            activity.typeIdMap.clear();
            activity.typeNames.clear();
            for (ButtonInfoList buttonInfo : activity.buttonInfos) {
                activity.typeIdMap.put(buttonInfo.getButtonName(), buttonInfo.getLinkId());
                activity.typeNames.add(buttonInfo.getButtonName());
            }
        }
    }
}
