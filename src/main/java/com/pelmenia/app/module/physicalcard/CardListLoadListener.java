/*
 * Load-more hook for PhysicalCenterByAreaFragment: asks loadStores for the page after the current
 * pageIndex, then clears the loading state as soon as that call returns, not when the reply
 * arrives.
 */
package com.pelmenia.app.module.physicalcard;

import com.pelmenia.base.pelmenia.base.refreshlayout.OnLoadListener;

class CardListLoadListener
    implements OnLoadListener
{

    final PhysicalCenterByAreaFragment fragment;

    CardListLoadListener(PhysicalCenterByAreaFragment physicalcenterbyareafragment)
    {
        fragment = physicalcenterbyareafragment;
    }

    @Override
    public void onLoad()
    {
        fragment.loadStores(1 + fragment.pageIndex);
        fragment.refreshLayout.setLoading(false);
    }
}
