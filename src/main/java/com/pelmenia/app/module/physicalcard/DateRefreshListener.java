/*
 * Pull-to-refresh hook for PhysicalCardByDateFragment: reloads page 1, which makes
 * DateStoreListCallback clear and refill storeList, and stops the spinner straight away.
 */
package com.pelmenia.app.module.physicalcard;

import android.support.v4.widget.SwipeRefreshLayout;

class DateRefreshListener
    implements SwipeRefreshLayout.OnRefreshListener
{

    final PhysicalCardByDateFragment fragment;

    DateRefreshListener(PhysicalCardByDateFragment physicalcardbydatefragment)
    {
        fragment = physicalcardbydatefragment;
    }

    public void onRefresh()
    {
        fragment.loadStores(1);
        fragment.refreshLayout.setRefreshing(false);
    }
}
