/*
 * Opens the store detail screen for a tapped store row, taking the store from the fragment's
 * stores list at the row's position and passing 0 as the last argument.
 */
package com.pelmenia.app.module.physicalcenter;

import android.view.View;
import android.widget.AdapterView;

import com.pelmenia.app.module.IntentNavigator;

/**
 * 点击店面条目。
 */
class StoreItemClickListener implements AdapterView.OnItemClickListener {

    private final PhysicalCenterFragment fragment;

    StoreItemClickListener(PhysicalCenterFragment physicalCenterFragment) {
        this.fragment = physicalCenterFragment;
    }

    @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        IntentNavigator.startPhysicalCenterDetail(fragment.getActivity(), fragment.stores.get(position), 0);
    }
}
