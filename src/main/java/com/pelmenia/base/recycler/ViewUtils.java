/*
 * Sets the header of a list backed by a WrapperAdapter; any other adapter fails the cast, and a
 * null header removes the header.
 */
package com.pelmenia.base.recycler;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Header view of a RecyclerView whose adapter is a WrapperAdapter.
 */
public class ViewUtils {
    public static void show(RecyclerView recyclerView, View headerView) {
        ((WrapperAdapter) recyclerView.getAdapter()).setHeaderView(headerView);
    }
}
