/*
 * Requests the next page for the current button link; pageIndex is advanced first, and
 * EnjoySectionProductCallback steps it back when that page fails or comes back empty.
 */
package com.pelmenia.app.module.enjoysection;

import com.pelmenia.base.view.OnLoadMoreListener;

class EnjoySectionLoadMoreListener implements OnLoadMoreListener
{
    final EnjoySectionListActivity activity;

    EnjoySectionLoadMoreListener(EnjoySectionListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onLoadMore()
    {
        activity.pageIndex++;
        activity.loadPage(activity.buttonInfo.getLinkId(), activity.pageIndex);
    }
}
