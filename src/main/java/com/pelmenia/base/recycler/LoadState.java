/*
 * Three footer states, stored in WrapperAdapter.loadState and read and written through
 * LoadStateUtils.
 */
package com.pelmenia.base.recycler;

/**
 * State of the footer under a paged RecyclerView.
 */
public enum LoadState {
    Normal,
    Loading,
    TheEnd
}
