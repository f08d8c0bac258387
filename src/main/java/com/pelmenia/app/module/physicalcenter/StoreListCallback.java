/*
 * Applies a store search reply to PhysicalCenterFragment. It hides the progress bar, copies the
 * paging numbers and turns load-more on or off. It then replaces the list on page 1 or appends
 * later pages before handing the list to the adapter; a failed request shows a network error
 * toast.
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

/**
 * 店面列表回调。
 */
class StoreListCallback extends ApiCallback<BizResultOfHealthCheckupStore> {

    private final PhysicalCenterFragment fragment;

    StoreListCallback(PhysicalCenterFragment physicalCenterFragment) {
        this.fragment = physicalCenterFragment;
    }

    @Override public void onSuccess(int statusCode, BizResultOfHealthCheckupStore response) {
        applyStoreResult(statusCode, response);
    }

    public void applyStoreResult(int statusCode, BizResultOfHealthCheckupStore mResultData) {
        if (LogUtils.isDebug()) {
            LogUtils.debug(PhysicalCenterFragment.TAG, mResultData.toString());
        }
        fragment.progressBar.setVisibility(View.GONE);
        // A null or unsuccessful reply stops here, leaving the list and paging state unchanged.
        if (mResultData == null || !mResultData.isSuccessful()) {
            return;
        }
        HealthCheckupStorePage result = mResultData.getReturnObject();
        // Without page info, the previous pageIndex, totalCount and pageSize stay.
        if (result.getPageInfo() != null) {
            fragment.pageIndex = result.getPageInfo().getPageIndex();
            fragment.totalCount = result.getPageInfo().getTotalCount();
            fragment.pageSize = result.getPageInfo().getPageSize();
        }

        // Load-more stays on while stores remain: with totalCount 45 and pageSize 20, page 2
        // covers 40 so it stays on, and page 3 covers 60 so it turns off.
        if (fragment.totalCount <= fragment.pageIndex * fragment.pageSize) {
            fragment.refreshLayout.setAllowLoad(false);
        } else {
            fragment.refreshLayout.setAllowLoad(true);
        }

        List<HealthCheckupStore> storeList = result.getHealthCheckupStore();
        if (storeList != null) {
            // Page 1 means a fresh query, so old rows are removed and the empty hint shows if the
            // reply has no stores.
            if (fragment.pageIndex == 1) {
                fragment.stores.clear();
                if (storeList.size() < 1) {
                    fragment.setExceptionVisible(true, "此筛选条件暂无相关数据");
                } else {
                    fragment.setExceptionVisible(false, "");
                }
            }

            fragment.stores.addAll(storeList);
            if (LogUtils.isDebug()) {
                LogUtils.debug(PhysicalCenterFragment.TAG, "list.size = " + fragment.stores.size());
            }
            fragment.storeAdapter.replaceAll(fragment.stores);
            fragment.storeAdapter.notifyDataSetChanged();
        } else {
            // A successful reply with no store list shows the server message instead.
            CommonUtils.showToast(fragment.getActivity(), mResultData.getMessage());
        }
    }

    @Override public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
                                    Throwable error) {
        super.onFailure(statusCode, headers, responseBody, error);
        CommonUtils.showToast(fragment.getActivity(), "网络错误");
        fragment.progressBar.setVisibility(View.GONE);
    }
}
