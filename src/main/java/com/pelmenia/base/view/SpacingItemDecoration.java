/*
 * Adds spacing px after every item but the last, on the right for HORIZONTAL and below for any
 * other value, so gaps appear only between items.
 */
package com.pelmenia.base.view;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Leaves spacing px between neighbouring items, along the list's orientation
 * (LinearLayoutManager.HORIZONTAL or VERTICAL).
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int orientation;
    private final int spacing;

    public SpacingItemDecoration(Context context, int orientation, int spacing) {
        this.orientation = orientation;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // An item is last when its adapter position equals the state's item count minus one; e.g.
        // with 5 items, only position 4 gets no gap.
        boolean last = parent.getChildAdapterPosition(view) == state.getItemCount() - 1;
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            outRect.set(0, 0, last ? 0 : spacing, 0);
        } else {
            outRect.set(0, 0, 0, last ? 0 : spacing);
        }
    }
}
