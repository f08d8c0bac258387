/*
 * Applies one page of the company search to CategoryResultActivity, appending rows to
 * organizations and keeping load-more on only after a full page. The page number it was created
 * with decides whether an empty answer shows the exception layout and where pageIndex returns to
 * on failure. onFinish hides the progress bar and ends both list indicators.
 */
package com.pelmenia.app.module.entry;

import android.view.View;

import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.model.product.BizResultOfCompanyList;
import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.app.util.ViewUtils;

import cz.msebera.android.httpclient.Header;

class CategoryCompanyCallback extends ApiCallback<BizResultOfCompanyList>
{
    final int page;
    final CategoryResultActivity activity;

    CategoryCompanyCallback(CategoryResultActivity activity, int i)
    {
        this.activity = activity;
        page = i;
    }

    @Override
    public void onSuccess(int statusCode, BizResultOfCompanyList response)
    {
        handleResult(statusCode, response);
    }

    public void handleResult(int statusCode, BizResultOfCompanyList bizResultOfCompanyList)
    {
        // A null body, a code other than 1 or an empty company list turns load-more off; pageIndex
        // is left unchanged on this path.
        if (bizResultOfCompanyList == null
                || bizResultOfCompanyList.getCode() != 1
                || !CommonUtils.hasItems(bizResultOfCompanyList.getCompanyList()))
        {
            if (page == 1)
            {
                // Only an empty first page shows the exception layout; empty later pages keep the
                // rows already loaded.
                ViewUtils.show(activity.exceptionLayout);
            }
            activity.listView.setCanLoadMore(false);
            return;
        }

        // Rows are appended even on page 1, so a reload depends on CategoryRefreshListener
        // clearing organizations first.
        activity.organizations.addAll(bizResultOfCompanyList.getCompanyList());
        activity.adapter.notifyDataSetChanged();
        // Exactly 20 results is a full page and keeps load-more on; fewer, such as 12, ends
        // paging.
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
        activity.listView.onLoadMoreComplete();
        activity.listView.onRefreshComplete();
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error)
    {
        super.onFailure(statusCode, headers, responseBody, error);
        // Steps pageIndex back to the last page shown, so the next load-more asks for this page again.
        activity.pageIndex = page - 1;
    }
}
