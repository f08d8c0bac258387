/*
 * Scroll listener base that checks, each time scrolling stops, whether the last adapter item is
 * laid out, and if so hands that item's view to onScroll.
 */
package com.pelmenia.base.recycler;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Calls onScroll with the bottom item view when a scroll ends with the list's last item in view.
 */
public abstract class ScrollListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (newState != RecyclerView.SCROLL_STATE_IDLE || layoutManager == null || layoutManager.getChildCount() == 0) {
            return;
        }
        // The last laid-out child is taken as the bottom one. With 21 items, a bottom child at
        // position 20 fires the callback.
        View bottomView = layoutManager.getChildAt(layoutManager.getChildCount() - 1);
        if (layoutManager.getPosition(bottomView) == layoutManager.getItemCount() - 1) {
            onScroll(bottomView);
        }
    }

    /**
     * Does nothing by default; subclasses override it.
     */
    public void onScroll(View bottomView) {
    }
}
