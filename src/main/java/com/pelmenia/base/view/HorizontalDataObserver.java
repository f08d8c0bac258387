/*
 * Relays adapter changes to HorizontalListView, which discards and rebuilds every item view
 * whether the data changed or was invalidated.
 */
package com.pelmenia.base.view;

import android.database.DataSetObserver;

class HorizontalDataObserver extends DataSetObserver {
    final HorizontalListView listView;

    HorizontalDataObserver(HorizontalListView listView) {
        this.listView = listView;
    }

    @Override
    public void onChanged() {
        listView.rebuild();
    }

    @Override
    public void onInvalidated() {
        listView.rebuild();
    }
}
