/*
 * Handles the first page of the store list for StoreMapListActivity: a non-empty successful
 * response replaces addressList, then the selection, list and markers are refreshed in that order.
 * The page size decides whether load-more stays enabled, and the progress bar is hidden once the
 * request finishes.
 */
package com.pelmenia.app.module.store;

import android.view.View;

import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.model.store.ShopListAddressInfo;
import com.pelmenia.app.util.CommonUtils;

class ShopListCallback extends ApiCallback<ShopListAddressInfo> {
    final StoreMapListActivity activity;
    ShopListCallback (StoreMapListActivity activity){this.activity = activity;}

    @Override
    public void onSuccess(int statusCode, ShopListAddressInfo response){
        handleShopList(statusCode,response);
    }

    public void handleShopList(int statusCode, ShopListAddressInfo shopListAddressInfo) {
        if (shopListAddressInfo != null && shopListAddressInfo.getCode() == 1) {
            if (CommonUtils.hasItems(shopListAddressInfo.getShopList())) {
                // Clearing before adding makes this a full replacement, unlike the load-more path,
                // which appends.
                activity.addressList.clear();
                activity.addressList.addAll(shopListAddressInfo.getShopList());
                activity.updateSelection();
                activity.mapAdapter.notifyDataSetChanged(); // 数据变化时需要 更新图钉位置
                activity.refreshMarkers();
                // Fewer than 20 shops is treated as the last page: 12 results turn load-more off,
                // and 20 keep it on.
                if (shopListAddressInfo.getShopList().size() < 20) {
                    activity.refreshLayout.setAllowLoad(false);
                } else {
                    activity.refreshLayout.setAllowLoad(true);
                }
            }
        }
    }

    @Override
    public void onFinish(){
        // The progress bar is hidden here rather than in onSuccess, so it is also cleared when the
        // response carries no shops.
        super.onFinish();
        activity.progressBar.setVisibility(View.GONE);
    }
}
