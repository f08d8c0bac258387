/*
 * Moves the shared page counter forward and loads that page; OrganizationCompanyCallback moves it
 * back if the load fails or returns nothing.
 */
package com.pelmenia.app.module.entry;

import com.pelmenia.base.view.OnLoadMoreListener;

class OrganizationLoadMoreListener implements OnLoadMoreListener
{
    final OrganizationEntryActivity activity;

    OrganizationLoadMoreListener(OrganizationEntryActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onLoadMore()
    {
        activity.page++;
        activity.loadPage(activity.page);
    }
}
