package com.pelmenia.app.module.entry;

import com.pelmenia.base.view.OnRefreshListener;

class CategoryRefreshListener implements OnRefreshListener
{
    final CategoryResultActivity activity;

    CategoryRefreshListener(CategoryResultActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onRefresh()
    {
        // Drops loaded rows, tells the list, and resets pageIndex, so the reload is handled as page 1.
        activity.organizations.clear();
        activity.adapter.notifyDataSetChanged();
        activity.pageIndex = 1;
        activity.loadResults(activity.entry, activity.searchWord, activity.categoryId, activity.pageIndex);
    }
}
