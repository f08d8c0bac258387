/*
 * Pages the EnjoySectionFragment list: when the bottom view scrolls into reach it either starts
 * loading the next page or shows the end state.
 */
package com.pelmenia.app.module.enjoysection;

import android.view.View;

import com.pelmenia.base.recycler.LoadState;
import com.pelmenia.base.recycler.LoadStateUtils;
import com.pelmenia.base.recycler.ScrollListener;

class BottomLoadListener extends ScrollListener {

    final EnjoySectionFragment fragment;

    BottomLoadListener(EnjoySectionFragment theFragment) {
        fragment = theFragment;
    }

    @Override
    public void onScroll(View bottomView) {
        super.onScroll(bottomView);
        // The state stays Loading until ProductListCallback sets it back to Normal, so scroll
        // events during a request start no second request.
        if (LoadStateUtils.getLoadState(fragment.recyclerView) == LoadState.Loading) {
            return;
        } else {
            if (!fragment.hasReachedEnd) {//数据还没有完成
                LoadStateUtils.setLoadState(fragment.getActivity(), fragment.recyclerView, fragment.pageSize, LoadState.Loading, null);
                // pageIndex is raised before initData so the request asks for the next page, 1 to
                // 2 for example; ProductListCallback then appends, since pageIndex is no longer 1.
                fragment.pageIndex++;
                fragment.initData();
            } else {//结束
                LoadStateUtils.setLoadState(fragment.getActivity(), fragment.recyclerView, fragment.pageSize, LoadState.TheEnd, null);
            }
        }
    }
}
