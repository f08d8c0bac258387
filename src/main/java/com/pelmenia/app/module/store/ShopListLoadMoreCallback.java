/*
 * Handles a load-more response for SelectStoreAddressActivity. A code-1 response appends its shops
 * to the shared list and redraws. A null response or any other code undoes the page step and turns
 * load-more off.
 */
package com.pelmenia.app.module.store;

import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.model.store.ShopListAddressInfo;
import com.pelmenia.app.util.CommonUtils;

class ShopListLoadMoreCallback extends ApiCallback<ShopListAddressInfo> {

    final SelectStoreAddressActivity activity;

    ShopListLoadMoreCallback(SelectStoreAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int resultCode, ShopListAddressInfo body) {
        appendShopList(resultCode, body);
    }

    public void appendShopList(int resultCode, ShopListAddressInfo shopInfo) {
        // A code-1 response with no shops changes nothing, so page stays advanced and load-more
        // stays enabled.
        if (shopInfo != null && shopInfo.getCode() == 1) {
            if (CommonUtils.hasItems(shopInfo.getShopList())) {
                this.activity.addressList.addAll(shopInfo.getShopList());
                this.activity.adapter.notifyDataSetChanged();
            }
        } else {
            // Undoes the increment made by SelectStoreAddressLoadTask: a page 3 that failed goes
            // back to 2.
            this.activity.page--;
            this.activity.refreshLayout.setAllowLoad(false);
            CommonUtils.showToast(this.activity, "没有更多数据");
        }
    }
}
