/*
 * Applies one page of the section's product list to EnjoySectionListActivity, writing straight
 * into its commodities, listView, exceptionLayout, adapter and pageIndex. The page number captured
 * at construction decides whether rows are replaced or appended and whether an empty answer swaps
 * the list for the exception layout. onFinish hides the progress bar and ends both the refresh and
 * load-more indicators, whichever one started the request.
 */
package com.pelmenia.app.module.enjoysection;

import android.view.View;

import cz.msebera.android.httpclient.Header;

import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.model.product.BizResultOfProductList;
import com.pelmenia.app.util.CommonUtils;

class EnjoySectionProductCallback extends ApiCallback<BizResultOfProductList>
{
    final int page;
    final EnjoySectionListActivity activity;

    EnjoySectionProductCallback(EnjoySectionListActivity activity, int i)
    {
        this.activity = activity;
        page = i;
    }

    @Override
    public void onSuccess(int statusCode, BizResultOfProductList response)
    {
        handleResult(statusCode, response);
    }

    public void handleResult(int statusCode, BizResultOfProductList bizResultOfCustomServiceProductList)
    {
        // A null body, a code other than 1 or an empty product list all count as no data: loading
        // more is stopped and pageIndex goes back one, so a later load-more asks for the same page
        // again.
        if (bizResultOfCustomServiceProductList == null
                || bizResultOfCustomServiceProductList.getCode() != 1
                || !CommonUtils.hasItems(bizResultOfCustomServiceProductList.getProductList()))
        {
            activity.listView.onNoMoreData();
            activity.listView.setCanLoadMore(false);
            activity.pageIndex--;
            // Only an empty first page hides the list behind the exception layout; an empty later
            // page keeps the rows already shown.
            if (page == 1)
            {
                activity.listView.setVisibility(View.GONE);
                activity.exceptionLayout.setVisibility(View.VISIBLE);
            }
            return;
        }

        activity.listView.setVisibility(View.VISIBLE);

        if (page == 1)
        {
            // Page 1 replaces the existing rows, so a reload never appends to an old list.
            activity.commodities.clear();
        }

        activity.commodities.addAll(bizResultOfCustomServiceProductList.getProductList());

        activity.exceptionLayout.setVisibility(View.GONE);

        // A full page of 20 means more may follow: 20 items keep load-more on, while 7 items mark
        // the end of the data.
        if (bizResultOfCustomServiceProductList.getProductList().size() == 20)
        {
            activity.listView.setCanLoadMore(true);
        }
        else
        {
            activity.listView.onNoMoreData();
            activity.listView.setCanLoadMore(false);
        }

        activity.adapter.notifyDataSetChanged();

        if (page == 1)
        {
            // After page 1 the list jumps to the top so a refreshed list starts at its first row.
            activity.listView.setSelection(0);
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error)
    {
        super.onFailure(statusCode, headers, responseBody, error);
        // Same rollback as for an empty page, so the failed page is requested again next time.
        activity.pageIndex--;
    }

    @Override
    public void onFinish()
    {
        super.onFinish();
        activity.progressBar.setVisibility(View.GONE);
        activity.listView.onRefreshComplete();
        activity.listView.onLoadMoreComplete();
    }
}
