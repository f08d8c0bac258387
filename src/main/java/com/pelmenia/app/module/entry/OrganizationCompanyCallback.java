/*
 * Appends one page of companies to OrganizationEntryActivity's organizations and notifies its
 * adapter. It holds no page number of its own, so both the empty-answer path and onFailure step
 * the activity's shared page counter back by one, letting the next load-more ask for the same
 * page. onFinish hides the progress bar and ends both list indicators.
 */
package com.pelmenia.app.module.entry;

import android.view.View;

import cz.msebera.android.httpclient.Header;

import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.model.product.BizResultOfCompanyList;
import com.pelmenia.app.util.CommonUtils;

class OrganizationCompanyCallback extends ApiCallback<BizResultOfCompanyList>
{
    final OrganizationEntryActivity activity;

    OrganizationCompanyCallback(OrganizationEntryActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, BizResultOfCompanyList response)
    {
        handleResult(statusCode, response);
    }

    public void handleResult(int statusCode, BizResultOfCompanyList bizResultOfCompanyList)
    {
        // A null body, a code other than 1 or no companies sends page back one: after an empty
        // page 3 the counter reads 2 again.
        if (bizResultOfCompanyList == null
                || bizResultOfCompanyList.getCode() != 1
                || !CommonUtils.hasItems(bizResultOfCompanyList.getCompanyList()))
        {
            activity.page--;
            return;
        }
        activity.organizations.addAll(bizResultOfCompanyList.getCompanyList());
        activity.adapter.notifyDataSetChanged();
        // Exactly 20 companies is a full page and keeps load-more on; any other count ends paging.
        if (bizResultOfCompanyList.getCompanyList().size() == 20)
        {
            activity.listView.setCanLoadMore(true);
        }
        else
        {
            activity.listView.setCanLoadMore(false);
        }
    }

    @Override
    public void onFinish()
    {
        super.onFinish();
        activity.progressBar.setVisibility(View.GONE);
        activity.listView.onRefreshComplete();
        activity.listView.onLoadMoreComplete();
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error)
    {
        super.onFailure(statusCode, headers, responseBody, error);
        activity.page--;
    }
}
