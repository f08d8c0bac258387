/*
 * Pull-to-refresh hook for PhysicalCenterByAreaFragment: reloads from page 1 and stops the refresh
 * spinner right after loadStores returns.
 */
package com.pelmenia.app.module.physicalcard;

class CardListRefreshListener
    implements android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener
{

    final PhysicalCenterByAreaFragment fragment;

    CardListRefreshListener(PhysicalCenterByAreaFragment physicalcenterbyareafragment)
    {
        fragment = physicalcenterbyareafragment;
    }

    public void onRefresh()
    {
        fragment.loadStores(1);
        fragment.refreshLayout.setRefreshing(false);
    }
}
