/*
 * Holder that WrapperAdapter uses for its header and footer views.
 */
package com.pelmenia.base.recycler;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Holder of a WrapperAdapter's header or footer view, laid out across the full width.
 */
class WrappedViewHolder extends RecyclerView.ViewHolder {
    WrappedViewHolder(View itemView) {
        super(itemView);
        // Replaces the view's own params so it spans the full row width, with only its height
        // sized to content.
        itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
