/*
 * Restarts paging: page is reset to 1 and the old rows are cleared, with the adapter told, before
 * page 1 is requested, so new results are not appended to stale ones.
 */
package com.pelmenia.app.module.entry;

import com.pelmenia.base.view.OnRefreshListener;

class OrganizationRefreshListener implements OnRefreshListener
{
    final OrganizationEntryActivity activity;

    OrganizationRefreshListener(OrganizationEntryActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onRefresh()
    {
        activity.page = 1;
        activity.organizations.clear();
        activity.adapter.notifyDataSetChanged();
        activity.loadPage(activity.page);
    }
}
