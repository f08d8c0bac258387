/*
 * Handles a load-more response for StoreAddressListActivity. A code-1 response appends its stores
 * to the shared list and redraws. A null response or any other code undoes the page step, turns
 * load-more off and shows 没有更多数据 (no more data).
 */
package com.pelmenia.app.module.store;

import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.model.store.ShopListAddressInfo;
import com.pelmenia.app.util.CommonUtils;

class StoreListLoadMoreCallback extends ApiCallback<ShopListAddressInfo> {
    final StoreAddressListActivity activity;

    StoreListLoadMoreCallback(StoreAddressListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int resultCode, ShopListAddressInfo body) {
        appendStoreList(resultCode, body);
    }

    public void appendStoreList(int resultCode, ShopListAddressInfo result) {
        // A code-1 response with no stores changes nothing, so page stays advanced.
        if (result != null && result.getCode() == 1) {
            if (CommonUtils.hasItems(result.getShopList())) {
                this.activity.addressList.addAll(result.getShopList());
                this.activity.adapter.notifyDataSetChanged();
            }
        } else {
            // Undoes StoreAddressListLoadTask's increment, so that a failed page 3 returns to 2.
            this.activity.page--;
            this.activity.refreshLayout.setAllowLoad(false);
            CommonUtils.showToast(this.activity, "没有更多数据");
        }
    }
}
