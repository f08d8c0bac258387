/*
 * Applies one page of products to the list screen and keeps the page counter, load-more state and
 * empty view in step with the result. A non-empty page 1 replaces the list, later pages append,
 * and a full page of 20 leaves load-more enabled. A page that is empty, rejected or failed steps
 * the counter back. onFinish hides the spinner and ends any refresh or load-more state.
 */
package com.pelmenia.app.module.SpecialInspection;

import android.view.View;

import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.model.product.BizResultOfProductList;
import com.pelmenia.app.util.CommonUtils;

import cz.msebera.android.httpclient.Header;

class ProductListCallback extends ApiCallback<BizResultOfProductList> {
    final SpecialInspectionActivity activity;
    /**
     * The page this request asked for; page 1 replaces the list instead of appending to it.
     */
    final int page;

    ProductListCallback(SpecialInspectionActivity specialInspectionActivity, int page) {
        this.activity = specialInspectionActivity;
        this.page = page;
    }

    @Override
    public void onSuccess(int statusCode, BizResultOfProductList response) {
        handleProductList(statusCode, response);
    }

    public void handleProductList(int statusCode, BizResultOfProductList bizResultOfProductList) {
        // Success needs a non-null response, code 1 and at least one product; anything else takes
        // the no-data branch.
        if (bizResultOfProductList != null && bizResultOfProductList.getCode() == 1
                && CommonUtils.hasItems(bizResultOfProductList
                        .getProductList())) {
            // 数据绑定成功
            activity.pullListView.setVisibility(View.VISIBLE);
            if (page == 1) {
                activity.commodities.clear();
            }
            activity.commodities.addAll(bizResultOfProductList
                    .getProductList());
            activity.exceptionLayout.setVisibility(View.GONE);
            // 没有更多数据了
            if (bizResultOfProductList.getProductList().size() == 20) {
                // A page of exactly 20 items counts as full, so more may follow; a page of, say,
                // 19 items marks the end of the list.
                activity.pullListView.setCanLoadMore(true);
            } else {
                activity.pullListView.onNoMoreData();
                activity.pullListView.setCanLoadMore(false);
            }
            // The adapter wraps commodities directly, so notifying it is enough to show the
            // changed list.
            activity.adapter.notifyDataSetChanged();
            if (page == 1) {
                // Jumps back to the first row after a fresh first page.
                activity.pullListView.setSelection(0);
            }

        } else {
            // Stepping pageIndex back undoes the increment made by LoadMoreListener, so a later
            // load asks for the same page again.
            activity.pullListView.onNoMoreData();
            activity.pullListView.setCanLoadMore(false);
            // 改变当前加载页
            activity.pageIndex--;
            // 第一页没有数据时，显示无记录的提示布局
            if (page == 1) {
                // Only an empty first page swaps the list for the exception layout; an empty later
                // page keeps the rows already shown.
                activity.pullListView.setVisibility(View.GONE);
                activity.exceptionLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        super.onFailure(statusCode, headers, responseBody, error);
        // A failed request also steps the counter back, so the same page is asked for next time.
        activity.pageIndex--;
    }

    @Override
    public void onFinish() {
        // Called at the end of the request, after the success or failure handling.
        super.onFinish();
        // 请求结束，隐藏加载进度条
        activity.progressBar.setVisibility(View.GONE);
        // 下拉刷新结束后隐藏刷新状态列表
        activity.pullListView.onRefreshComplete();
        activity.pullListView.onLoadMoreComplete();
    }
}
