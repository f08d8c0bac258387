/*
 * RefreshLayout sets its loading flag before calling onLoad, so no further call comes until
 * setLoading(false).
 */
package com.pelmenia.base.pelmenia.base.refreshlayout;

/**
 * Called when the list inside a RefreshLayout is scrolled to its end and loading is allowed.
 */
public interface OnLoadListener {
    void onLoad();
}
