/*
 * Handles the first-page response for StoreAddressListActivity. A code-1 response that has stores
 * replaces the address list, redraws it, and enables load-more only for a full page. onFinish
 * hides the progress bar.
 */
package com.pelmenia.app.module.store;

import android.view.View;

import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.model.store.ShopListAddressInfo;
import com.pelmenia.app.util.CommonUtils;

class StoreListRefreshCallback extends ApiCallback<ShopListAddressInfo> {

    final StoreAddressListActivity activity;

    StoreListRefreshCallback(StoreAddressListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int resultCode, ShopListAddressInfo body) {
        loadStoreList(resultCode, body);
    }

    public void loadStoreList(int resultCode, ShopListAddressInfo result) {
        if (result != null && result.getCode() == 1) {
            // An empty or failed response leaves the old list on screen and the load-more setting
            // unchanged.
            if (CommonUtils.hasItems(result.getShopList())) {
                this.activity.addressList.clear();
                this.activity.addressList.addAll(result.getShopList());
                this.activity.adapter.notifyDataSetChanged();

                // Fewer than 20 stores counts as the last page. For example, 12 results turn
                // load-more off, while exactly 20 leave it on.
                if (result.getShopList().size() < 20) {
                    this.activity.refreshLayout.setAllowLoad(false);
                } else {
                    this.activity.refreshLayout.setAllowLoad(true);
                }
            }
        }
    }

    @Override
    public void onFinish() {
        // The superclass's finish handling still runs before the progress bar is hidden.
        super.onFinish();
        this.activity.progressBar.setVisibility(View.GONE);
    }
}
