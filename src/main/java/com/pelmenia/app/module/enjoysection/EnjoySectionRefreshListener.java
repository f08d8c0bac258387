/*
 * Pull-to-refresh restarts the section list: rows are cleared and the adapter notified before the
 * request, and pageIndex is reset to 1 so EnjoySectionProductCallback treats the answer as a first
 * page.
 */
package com.pelmenia.app.module.enjoysection;

import com.pelmenia.base.view.OnRefreshListener;

class EnjoySectionRefreshListener implements OnRefreshListener
{
    final EnjoySectionListActivity activity;

    EnjoySectionRefreshListener(EnjoySectionListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onRefresh()
    {
        activity.commodities.clear();
        activity.adapter.notifyDataSetChanged();
        activity.pageIndex = 1;
        activity.loadPage(activity.buttonInfo.getLinkId(), activity.pageIndex);
    }
}
