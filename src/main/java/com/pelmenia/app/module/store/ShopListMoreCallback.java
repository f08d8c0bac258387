/*
 * Appends a further page of stores to StoreMapListActivity's addressList and refreshes the
 * selection, list and markers, or rolls the page number back when the server reports failure.
 */
package com.pelmenia.app.module.store;

import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.model.store.ShopListAddressInfo;
import com.pelmenia.app.util.CommonUtils;

class ShopListMoreCallback extends ApiCallback<ShopListAddressInfo> {
    final StoreMapListActivity activity;
    ShopListMoreCallback (StoreMapListActivity activity){this.activity = activity;}

    @Override
    public void onSuccess(int statusCode, ShopListAddressInfo response){
        handleMoreShops(statusCode,response);
    }

    public void handleMoreShops(int statusCode, ShopListAddressInfo shopListAddressInfo) {
        if (shopListAddressInfo != null && shopListAddressInfo.getCode() == 1) {
            if (CommonUtils.hasItems(shopListAddressInfo.getShopList())) {
                activity.addressList.addAll(shopListAddressInfo.getShopList());
                activity.updateSelection();
                activity.mapAdapter.notifyDataSetChanged(); // 数据变化时需要 更新图钉位置
                activity.refreshMarkers();
            }
        }else{
            activity.page=activity.page -1;
            activity.refreshLayout.setAllowLoad(false);
            CommonUtils.showToast(activity, "没有更多数据");
        }
    }

}
