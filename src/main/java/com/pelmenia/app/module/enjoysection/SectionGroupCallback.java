package com.pelmenia.app.module.enjoysection;

import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.model.product.BizResultOfEnjoySectionGroup;
import com.pelmenia.base.recycler.ViewUtils;

class SectionGroupCallback extends ApiCallback<BizResultOfEnjoySectionGroup> {
    final ProductListCallback parent;

    SectionGroupCallback(ProductListCallback theParent){
        parent = theParent;
    }

    @Override
    public void onSuccess(int status, BizResultOfEnjoySectionGroup data) {
        handleResult(status, data);
    }

    /**
     * Builds the header's section list from the active banners, then hands headerView to
     * ViewUtils.show with the recycler view. Only requested after page 1.
     */
    public void handleResult(int status, BizResultOfEnjoySectionGroup data) {
        parent.fragment.sectionAdapter = new EnjoySectionAdapter(parent.fragment.getActivity(),data.getActiveBannerResults());
        parent.fragment.headerListView.setAdapter(parent.fragment.sectionAdapter);
        ViewUtils.show(parent.fragment.recyclerView,parent.fragment.headerView);
    }
}
