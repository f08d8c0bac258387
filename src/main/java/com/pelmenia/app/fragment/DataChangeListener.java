/*
 * Relays session notifications to the home fragment: type 0 only redraws the recommended products,
 * type 1 reloads the whole page, and any other type is ignored.
 */
package com.pelmenia.app.fragment;

import com.pelmenia.app.util.IndicateListener;

class DataChangeListener implements IndicateListener {
    private final HomeFragment fragment;

    DataChangeListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onIndicate(int type) {
        if (type == 0) {
            fragment.productAdapter.notifyDataSetChanged();
        } else if (type == 1) {
            fragment.loadData();
        }
    }
}
