/*
 * Applies a store-search reply to PhysicalCenterByAreaFragment. It hides the progress bar, copies
 * page info into the fragment's paging fields, enables or disables load-more, and on page 1
 * replaces the stores list and toggles the exception hint, while later pages append. Unlike
 * DateStoreListCallback it does not re-mark a selected store.
 */
package com.pelmenia.app.module.physicalcard;

import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.model.org.BizResultOfHealthCheckupStore;
import com.pelmenia.app.model.org.HealthCheckupStore;
import com.pelmenia.app.model.org.HealthCheckupStorePage;
import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.app.util.LogUtils;

import java.util.List;

class StoreListCallback extends ApiCallback<BizResultOfHealthCheckupStore>
{

    final PhysicalCenterByAreaFragment fragment;

    StoreListCallback(PhysicalCenterByAreaFragment physicalcenterbyareafragment)
    {
        fragment = physicalcenterbyareafragment;
    }

    public void onSuccess(int i, BizResultOfHealthCheckupStore bizresultofhealthcheckupstore)
    {
        handleStoreList(i, bizresultofhealthcheckupstore);
    }

    public void handleStoreList(int i, BizResultOfHealthCheckupStore bizresultofhealthcheckupstore)
    {
        if( LogUtils.isDebug() )
            LogUtils.debug(PhysicalCenterByAreaFragment.TAG, String.valueOf(bizresultofhealthcheckupstore));
        // Hidden before any checks, so the bar also goes away for null or unsuccessful results; a
        // null result does nothing else.
        fragment.progressBar.setVisibility(8);
        if( bizresultofhealthcheckupstore != null ) {
        if( bizresultofhealthcheckupstore.isSuccessful() )
        {
            List<HealthCheckupStore> list;
            HealthCheckupStorePage healthcheckupstorepage;
            healthcheckupstorepage = bizresultofhealthcheckupstore.getReturnObject();
            if( healthcheckupstorepage.getPageInfo() != null )
            {
                fragment.pageIndex = healthcheckupstorepage.getPageInfo().getPageIndex();
                // The total count is kept in the fragment's offset field; without page info all
                // three values stay as they were.
                fragment.offset = healthcheckupstorepage.getPageInfo().getTotalCount();
                fragment.pageSize = healthcheckupstorepage.getPageInfo().getPageSize();
            }
            // Load-more stays on only while offset exceeds the items covered so far: with offset
            // 30 and size 20, page 1 allows more (30 > 20) and page 2 stops it (30 <= 40).
            if( fragment.offset <= fragment.pageIndex * fragment.pageSize )
                fragment.refreshLayout.setAllowLoad(false);
            else
                fragment.refreshLayout.setAllowLoad(true);
            list = healthcheckupstorepage.getHealthCheckupStore();
            // A null store list leaves the current rows and hint as they are.
            if( list != null ) {
            if( fragment.pageIndex == 1 )
            {
                fragment.stores.clear();
                if( list.size() < 1 )
                    fragment.showException(true, "\u6B64\u5361\u5728\u60A8\u9009\u62E9\u57CE\u5E02\u6682\u65E0\u76F8\u5173\u673A\u6784");
                else
                    fragment.showException(false, "");
            }
            fragment.stores.addAll(list);
            if( LogUtils.isDebug() )
                LogUtils.debug(PhysicalCenterByAreaFragment.TAG, (new StringBuilder()).append("list.size = ").append(fragment.stores.size()).toString());
            fragment.adapter.replaceAll(fragment.stores);
            fragment.adapter.notifyDataSetChanged();
            }
        } else
        {
            // An unsuccessful reply only shows the server message and changes no list or paging
            // state.
            CommonUtils.showToast(fragment.getActivity(), bizresultofhealthcheckupstore.getMessage());
        }
        }
    }

    /**
     * On network failure: base handling, a fixed toast, and the progress bar hidden; stores and
     * paging stay unchanged.
     */
    public void onFailure(int i, cz.msebera.android.httpclient.Header[] headers, byte[] responseBody, Throwable throwable)
    {
        super.onFailure(i, headers, responseBody, throwable);
        CommonUtils.showToast(fragment.getActivity(), "\u7F51\u7EDC\u9519\u8BEF");
        fragment.progressBar.setVisibility(8);
    }
}
