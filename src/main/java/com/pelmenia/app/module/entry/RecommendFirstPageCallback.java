/*
 * Handles the response for the first page of recommended products. A non-empty list replaces the
 * activity's commodities, the adapter is refreshed and load-more is turned on or off. When the
 * request ends, the progress bar is hidden and the pull-to-refresh state is closed.
 */
package com.pelmenia.app.module.entry;

import android.view.View;

import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.model.product.BizResultOfProductList;
import com.pelmenia.app.util.LogUtils;

class RecommendFirstPageCallback extends ApiCallback<BizResultOfProductList> {
    final RecommendEntryActivity activity;

    RecommendFirstPageCallback(RecommendEntryActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onSuccess(int statusCode, BizResultOfProductList body) {
        showFirstPage(statusCode, body);
    }


    public void showFirstPage(int statusCode, BizResultOfProductList body) {
        if (body != null) {
            LogUtils.debug("body", body.toString());
            // A null body or an empty list leaves the shown items and the load-more flag as they
            // were. Clearing before addAll makes a refresh replace the old rows rather than add to
            // them.
            if (body.getProductList().size() > 0) {
                // A full page of 20 items means more may follow
                if (body.getProductList().size() == 20) {
                    activity.listView.setCanLoadMore(true);
                } else {
                    activity.listView.setCanLoadMore(false);
                }
                activity.commodities.clear();
                activity.commodities.addAll(body.getProductList());
                activity.adapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        activity.progressBar.setVisibility(View.GONE);
        activity.listView.onRefreshComplete();
    }
}
