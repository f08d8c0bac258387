/*
 * Turns a store-search reply for PhysicalCardByDateFragment into list state. It hides the progress
 * bar, copies the returned page info into the fragment's paging fields, decides whether loading
 * more is allowed, and then replaces or extends storeList before pushing it to the adapter. Page 1
 * resets the list and toggles the empty hint, and later pages append. A network failure only hides
 * the bar and shows a fixed toast.
 */
package com.pelmenia.app.module.physicalcard;

import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.model.org.BizResultOfHealthCheckupStore;
import com.pelmenia.app.model.org.HealthCheckupStore;
import com.pelmenia.app.model.org.HealthCheckupStorePage;
import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.app.util.LogUtils;

import java.util.List;

class DateStoreListCallback extends ApiCallback<BizResultOfHealthCheckupStore>
{

    final PhysicalCardByDateFragment fragment;

    DateStoreListCallback(PhysicalCardByDateFragment physicalcardbydatefragment)
    {
        fragment = physicalcardbydatefragment;
    }

    public void onSuccess(int i, BizResultOfHealthCheckupStore bizresultofhealthcheckupstore)
    {
        handleStoreList(i, bizresultofhealthcheckupstore);
    }

    public void handleStoreList(int i, BizResultOfHealthCheckupStore bizresultofhealthcheckupstore)
    {
        if( LogUtils.isDebug() )
            LogUtils.debug(PhysicalCardByDateFragment.TAG, String.valueOf(bizresultofhealthcheckupstore));
        // Hidden before any checks, so the bar goes away for null and unsuccessful results too; a
        // null result does nothing further.
        fragment.progressBar.setVisibility(8);
        if( bizresultofhealthcheckupstore != null ) {
        // An unsuccessful result shows the server message and leaves the list and paging fields
        // unchanged.
        if( !bizresultofhealthcheckupstore.isSuccessful() ) {
            CommonUtils.showToast(fragment.getActivity(), bizresultofhealthcheckupstore.getMessage());
            return;
        }
        HealthCheckupStorePage healthcheckupstorepage;
        healthcheckupstorepage = bizresultofhealthcheckupstore.getReturnObject();
        // Without page info the previous pageIndex, totalCount and pageSize stay in force, so the
        // page-1 check below uses the last known index.
        if( healthcheckupstorepage.getPageInfo() != null )
        {
            fragment.pageIndex = healthcheckupstorepage.getPageInfo().getPageIndex();
            fragment.totalCount = healthcheckupstorepage.getPageInfo().getTotalCount();
            fragment.pageSize = healthcheckupstorepage.getPageInfo().getPageSize();
        }
        // Load-more stays on only while items remain beyond the pages seen: with totalCount 45 and
        // pageSize 20, page 2 covers 40, so it stays on; page 3 covers 60, so it is turned off.
        if( fragment.totalCount <= fragment.pageIndex * fragment.pageSize )
            fragment.refreshLayout.setAllowLoad(false);
        else
            fragment.refreshLayout.setAllowLoad(true);
        List<HealthCheckupStore> list = healthcheckupstorepage.getHealthCheckupStore();
        if( LogUtils.isDebug() )
            LogUtils.debug(PhysicalCardByDateFragment.TAG, (new StringBuilder()).append("templist = ").append(list).toString());

        if( list != null ) {
            // Page 1 means a fresh query from a refresh or a new date, so old rows are dropped and
            // the empty hint appears only when this first page has no stores.
            if( fragment.pageIndex == 1 )
            {
                fragment.storeList.clear();
                if( list.size() < 1 )
                    fragment.showEmptyHint(true, "\u6B64\u5361\u5728\u60A8\u9009\u62E9\u57CE\u5E02\u6682\u65E0\u76F8\u5173\u673A\u6784");
                else
                    fragment.showEmptyHint(false, "");
            }
            fragment.storeList.addAll(list);
            if( LogUtils.isDebug() )
                LogUtils.debug(PhysicalCardByDateFragment.TAG, (new StringBuilder()).append("list.size = ").append(fragment.storeList.size()).toString());
            // Ids are compared as long values and only the first matching store is marked; after a
            // new date is picked selectedStore is null, so nothing is marked.
            if( fragment.selectedStore != null )
            {
                // keep the previously chosen store highlighted
                for(int j = 0; j < fragment.storeList.size(); j++)
                    if( fragment.selectedStore.getId().longValue() == fragment.storeList.get(j).getId().longValue() )
                    {
                        fragment.storeList.get(j).setIsSeclected(true);
                        break;
                    }

            }
            fragment.adapter.replaceAll(fragment.storeList);
            fragment.adapter.notifyDataSetChanged();
        }
        }
    }

    /**
     * Runs the base handling first, then shows a fixed network-error toast and hides the progress
     * bar; the list and paging fields stay as they were.
     */
    public void onFailure(int i, cz.msebera.android.httpclient.Header[] headers, byte[] responseBody, Throwable throwable)
    {
        super.onFailure(i, headers, responseBody, throwable);
        CommonUtils.showToast(fragment.getActivity(), "\u7F51\u7EDC\u9519\u8BEF");
        fragment.progressBar.setVisibility(8);
    }
}
