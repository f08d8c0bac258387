/*
 * Maps positions in a combined list onto the wrapped adapter: the header first, then the inner
 * items shifted by the header count, then the footer. Header and footer use reserved view types
 * and WrappedViewHolder; everything else is delegated to the inner adapter.
 */
package com.pelmenia.base.recycler;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Wraps an adapter with an optional header view above its items and an optional footer view below
 * them. Changes of the wrapped adapter's data reach the list through notifyDataSetChanged on this
 * adapter.
 */
public class WrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set at the very bottom of the int range. An inner adapter returning either value would have
     * its items taken for the header or footer.
     */
    private static final int TYPE_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;
    private final RecyclerView.Adapter inner;
    private View headerView;
    private View footerView;
    LoadState loadState = LoadState.Normal;

    public WrapperAdapter(RecyclerView.Adapter inner) {
        this.inner = inner;
    }

    void setHeaderView(View headerView) {
        this.headerView = headerView;
        // Adding or removing the header shifts every position, so the whole list is refreshed.
        notifyDataSetChanged();
    }

    View getFooterView() {
        return footerView;
    }

    void setFooterView(View footerView) {
        this.footerView = footerView;
        notifyDataSetChanged();
    }

    int getInnerItemCount() {
        return inner.getItemCount();
    }

    private int headerCount() {
        return headerView == null ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        // With a header, 5 inner items and a footer, the count is 7.
        return headerCount() + inner.getItemCount() + (footerView == null ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerCount()) {
            return TYPE_HEADER;
        }
        int innerPosition = position - headerCount();
        // In that example, position 0 is the header, positions 1 to 5 map to inner 0 to 4, and
        // position 6 is the footer.
        if (innerPosition >= inner.getItemCount()) {
            return TYPE_FOOTER;
        }
        return inner.getItemViewType(innerPosition);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            // The holder wraps the single stored view, not a fresh inflation.
            return new WrappedViewHolder(headerView);
        }
        if (viewType == TYPE_FOOTER) {
            return new WrappedViewHolder(footerView);
        }
        return inner.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int innerPosition = position - headerCount();
        if (holder instanceof WrappedViewHolder) {
            // Header and footer holders are skipped; inner holders get the position with the
            // header removed.
            return;
        }
        inner.onBindViewHolder(holder, innerPosition);
    }
}
