/*
 * Handles the response for a further page of recommended products. A non-empty list is appended to
 * the activity's commodities and the adapter is refreshed. An empty list rolls back the page
 * counter that the load-more listener advanced and shows a no-more-data toast. When the request
 * ends, the progress bar is hidden and the load-more state is closed.
 */
package com.pelmenia.app.module.entry;

import android.view.View;

import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.model.product.BizResultOfProductList;
import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.app.util.LogUtils;

class RecommendNextPageCallback extends ApiCallback<BizResultOfProductList> {
    final RecommendEntryActivity activity;

    RecommendNextPageCallback(RecommendEntryActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onSuccess(int statusCode, BizResultOfProductList body) {
        appendNextPage(statusCode, body);
    }

    public void appendNextPage(int statusCode, BizResultOfProductList body) {
        if (body != null) {
            LogUtils.debug("body", body.toString());
            if (body.getProductList().size() > 0) {
                // A full page of 20 items means more may follow
                if (body.getProductList().size() == 20) {
                    activity.listView.setCanLoadMore(true);
                } else {
                    activity.listView.setCanLoadMore(false);
                }
                // Unlike the first-page callback, nothing is cleared here, so rows from earlier
                // pages stay above the new ones.
                activity.commodities.addAll(body.getProductList());
                activity.adapter.notifyDataSetChanged();
            } else {
                // Empty page: step back so the next attempt requests the same page
                activity.page--;
                activity.listView.onLoadMoreComplete();
                CommonUtils.showToast(activity, "没有更多数据");
            }

        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        activity.progressBar.setVisibility(View.GONE);
        activity.listView.onLoadMoreComplete();
    }
}
