/*
 * Callback that receives the tapped tab's index; TabItemClickListener calls it after selectTab.
 */
package com.pelmenia.base;

public interface OnTabSelectedListener {
    void onTabSelected(int index);
}
