/*
 * On success, builds the group screen's banner adapter from the response's active banner results
 * and attaches it to the screen's main list.
 */
package com.pelmenia.app.module.SpecialInspection;

import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.model.product.BizResultOfEnjoySectionGroup;
import com.pelmenia.app.module.enjoysection.EnjoySectionAdapter;

class GroupBannerCallback extends ApiCallback<BizResultOfEnjoySectionGroup> {
    final SpecialInspectionGroupActivity activity;

    GroupBannerCallback(SpecialInspectionGroupActivity specialInspectionGroupActivity) {
        this.activity = specialInspectionGroupActivity;
    }

    @Override
    public void onSuccess(int statusCode, BizResultOfEnjoySectionGroup response) {
        handleGroupBanners(statusCode, response);
    }

    public void handleGroupBanners(int statusCode, BizResultOfEnjoySectionGroup bizResultOfEnjoySectionGroup) {
        // The response is used without a code check, and each call builds a fresh adapter that
        // replaces whatever adapter the list held before.
        activity.bannerAdapter = new EnjoySectionAdapter(activity,
                bizResultOfEnjoySectionGroup.getActiveBannerResults());
        activity.listView.setAdapter(activity.bannerAdapter);
    }

}
