/*
 * Applies a paged store-list response to PhysicalCenterListActivity. Page info from the response
 * updates pageIndex, loadCount and pageSize, which decide whether load-more stays enabled and
 * whether the list is reset; the stores are then added to activity.stores and the whole list is
 * handed to storeAdapter. ListLoadListener reads the same pageIndex to ask for the next page.
 */
package com.pelmenia.app.module.physicalcenter;

import android.view.View;

import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.model.org.BizResultOfHealthCheckupStore;
import com.pelmenia.app.model.org.HealthCheckupStore;
import com.pelmenia.app.model.org.HealthCheckupStorePage;
import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.app.util.LogUtils;

import java.util.List;

import cz.msebera.android.httpclient.Header;

class StoreListHandler extends ApiCallback<BizResultOfHealthCheckupStore> {
    final PhysicalCenterListActivity activity;

    StoreListHandler(PhysicalCenterListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, BizResultOfHealthCheckupStore response) {
        handleStores(statusCode, response);
    }

    public void handleStores(int statusCode, BizResultOfHealthCheckupStore result) {
        if (LogUtils.isDebug()) {
            LogUtils.debug(PhysicalCenterListActivity.logTag, result.toString());
        }
        activity.progressBar.setVisibility(View.GONE);
        // A null or unsuccessful result only hides the spinner; no toast is shown and the list is
        // untouched.
        if (result != null && result.isSuccessful()) {
            HealthCheckupStorePage storeList = result.getReturnObject();
            // Without page info the previous pageIndex, loadCount and pageSize stay in effect.
            if (storeList.getPageInfo() != null) {
                activity.pageIndex = storeList.getPageInfo().getPageIndex();
                activity.loadCount = storeList.getPageInfo().getTotalCount();
                activity.pageSize = storeList.getPageInfo().getPageSize();
            }
            // Load-more stays on while items remain past the pages loaded: with 45 total and size
            // 20, page 2 gives 45 <= 40 false so it stays on, and page 3 gives 45 <= 60 so it
            // turns off.
            if (activity.loadCount <= activity.pageIndex * activity.pageSize) {
                activity.refreshLayout.setAllowLoad(false);
            } else {
                activity.refreshLayout.setAllowLoad(true);
            }
            List<HealthCheckupStore> healthCheckupStore = storeList.getHealthCheckupStore();
            if (healthCheckupStore != null) {
                // Page 1 resets the list and toggles the empty-state view; later pages append.
                if (activity.pageIndex == 1) {
                    activity.stores.clear();
                    if (healthCheckupStore.size() < 1) {
                        activity.showException(true, "此筛选条件暂无相关数据");
                    } else {
                        activity.showException(false, "");
                    }
                }
                activity.stores.addAll(healthCheckupStore);
                if (LogUtils.isDebug()) {
                    LogUtils.debug(PhysicalCenterListActivity.logTag, "list.size = " + activity.stores.size());
                }
                activity.storeAdapter.replaceAll(activity.stores);
                activity.storeAdapter.notifyDataSetChanged();
            } else {
                // A successful result without a store list shows the server's message.
                CommonUtils.showToast(activity.getApplicationContext(), result.getMessage());
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
        super.onFailure(statusCode, headers, errorResponse, e);
        CommonUtils.showToast(activity.getApplicationContext(), "网络错误");
        activity.progressBar.setVisibility(View.GONE);
    }
}
