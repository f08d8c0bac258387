/*
 * Receives the home page response. A non-null result whose code is 1 is cached under "IndexData"
 * and shown, so the next loadData can draw it before the network answers. onFinish ends the
 * pull-to-refresh indicator.
 */
package com.pelmenia.app.fragment;

import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.model.product.BizResucltofIndex;
import com.pelmenia.app.util.CacheUtils;

class IndexDataCallback extends ApiCallback<BizResucltofIndex> {
    private final HomeFragment fragment;

    IndexDataCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int id, BizResucltofIndex result) {
        handleIndex(id, result);
    }

    public void handleIndex(int id, BizResucltofIndex index) {
        if(index!=null && index.getCode()==1) {
            CacheUtils.save("IndexData", index);
            fragment.showIndex(index);
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        fragment.refreshListView.onRefreshComplete();
    }
}
