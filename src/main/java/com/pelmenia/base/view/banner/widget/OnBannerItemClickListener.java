/*
 * Receives the index into the banner's list, since the adapter passes the page position.
 */
package com.pelmenia.base.view.banner.widget;

/**
 * Called with the position of the banner item that was tapped.
 */
public interface OnBannerItemClickListener {
    void onItemClick(int position);
}
