/*
 * Fills the group screen's horizontal button strip. On a usable category button response, it gives
 * the recycler view a horizontal linear layout and an adapter over the buttons.
 */
package com.pelmenia.app.module.SpecialInspection;

import android.support.v7.widget.LinearLayoutManager;

import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.model.home.BizResultofButtonInfo;
import com.pelmenia.app.util.CommonUtils;

class GroupButtonInfoCallback extends ApiCallback<BizResultofButtonInfo> {
    final SpecialInspectionGroupActivity activity;

    GroupButtonInfoCallback(SpecialInspectionGroupActivity specialInspectionGroupActivity) {
        this.activity = specialInspectionGroupActivity;
    }

    @Override
    public void onSuccess(int statusCode, BizResultofButtonInfo response) {
        handleButtonInfos(statusCode, response);
    }

    public void handleButtonInfos(int statusCode, BizResultofButtonInfo bizResultofButtonInfo) {
        // Only a non-null response with code 1 and at least one button sets up the strip;
        // otherwise the recycler view is left as it was.
        if (bizResultofButtonInfo != null
                && bizResultofButtonInfo.getCode() == 1
                && CommonUtils.hasItems(bizResultofButtonInfo
                        .getCategoryBtnList())) {
            // The horizontal layout manager is attached before the adapter, so the buttons lay out
            // as one scrolling row.
            LinearLayoutManager manager = new LinearLayoutManager(activity.context);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            activity.recyclerView.setLayoutManager(manager);
            ButtonInfoAdapter buttonInfoAdapter = new ButtonInfoAdapter(activity,
                    bizResultofButtonInfo.getCategoryBtnList());
            activity.recyclerView.setAdapter(buttonInfoAdapter);
        }
    }
}
