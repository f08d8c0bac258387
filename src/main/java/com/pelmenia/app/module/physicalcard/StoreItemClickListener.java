/*
 * Opens the detail screen for the tapped store: the row position indexes
 * PhysicalCenterByAreaFragment's stores list, and IntentNavigator.startPhysicalCenterDetail
 * receives that store with 0 as its last argument.
 */
package com.pelmenia.app.module.physicalcard;

import android.view.View;
import android.widget.AdapterView;

import com.pelmenia.app.model.org.HealthCheckupStore;
import com.pelmenia.app.module.IntentNavigator;

class StoreItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final PhysicalCenterByAreaFragment fragment;

    StoreItemClickListener(PhysicalCenterByAreaFragment areaFragment) {
        fragment = areaFragment;
    }

    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        IntentNavigator.startPhysicalCenterDetail(fragment.getActivity(), fragment.stores.get(i), 0);
    }
}
