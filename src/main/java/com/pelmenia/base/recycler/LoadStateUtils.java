/*
 * Stores a load state on the WrapperAdapter and mirrors it on a footer view that is created lazily
 * and then reused. The footer's progress view and text view are switched according to the state.
 */
package com.pelmenia.base.recycler;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.pelmenia.app.R;

/**
 * Footer state of a RecyclerView whose adapter is a WrapperAdapter: Loading shows a progress
 * footer, TheEnd an end-of-list footer, Normal none.
 */
public class LoadStateUtils {

    public static LoadState getLoadState(RecyclerView recyclerView) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // Any other adapter, or no adapter at all, reports Normal.
        return adapter instanceof WrapperAdapter ? ((WrapperAdapter) adapter).loadState : LoadState.Normal;
    }

    /**
     * A list of fewer than pageSize items is a single page and gets no footer. retryListener, when
     * given, runs on a tap on the footer.
     */
    public static void setLoadState(Activity activity, RecyclerView recyclerView, int pageSize, LoadState state,
                                    View.OnClickListener retryListener) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (!(adapter instanceof WrapperAdapter)) {
            return;
        }
        WrapperAdapter wrapper = (WrapperAdapter) adapter;
        // The state is recorded before the early return, so getLoadState reflects it even when no
        // footer is shown.
        wrapper.loadState = state;
        // With a pageSize of 10, seven items return here and leave any existing footer as it is;
        // ten or more go on to show it.
        if (wrapper.getInnerItemCount() < pageSize) {
            return;
        }
        if (wrapper.getFooterView() == null) {
            // Inflated against the RecyclerView without attaching, so it gets that parent's layout
            // params. setFooterView adds one adapter position.
            wrapper.setFooterView(LayoutInflater.from(activity).inflate(R.layout.base_list_footer, recyclerView, false));
        }
        // A null retryListener leaves the footer with no click action.
        wrapper.getFooterView().setOnClickListener(retryListener);
        setLoadState(recyclerView, state);
    }

    public static void setLoadState(RecyclerView recyclerView, LoadState state) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (!(adapter instanceof WrapperAdapter)) {
            return;
        }
        WrapperAdapter wrapper = (WrapperAdapter) adapter;
        wrapper.loadState = state;
        View footer = wrapper.getFooterView();
        if (footer != null) {
            // Normal hides the footer, but it still holds its adapter position. Loading shows the
            // progress view and the loading text; TheEnd hides the progress view and shows the end
            // text.
            footer.setVisibility(state == LoadState.Normal ? View.GONE : View.VISIBLE);
            footer.findViewById(R.id.base_footer_progress).setVisibility(state == LoadState.Loading ? View.VISIBLE : View.GONE);
            ((TextView) footer.findViewById(R.id.base_footer_text)).setText(state == LoadState.TheEnd ? "没有更多了" : "加载中…");
        }
    }
}
