/*
 * Advances pageIndex and requests that page with the activity's current entry, search word and
 * category; CategoryCompanyCallback resets pageIndex to the previous page if the request fails.
 */
package com.pelmenia.app.module.entry;

import com.pelmenia.base.view.OnLoadMoreListener;

class CategoryLoadMoreListener implements OnLoadMoreListener
{
    final CategoryResultActivity activity;

    CategoryLoadMoreListener(CategoryResultActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onLoadMore()
    {
        activity.pageIndex++;
        activity.loadResults(activity.entry, activity.searchWord, activity.categoryId, activity.pageIndex);
    }
}
