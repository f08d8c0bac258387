/*
 * Opens the detail page for one store when its view is clicked, and does nothing if the store is
 * null.
 */
package com.pelmenia.app.module.physicalcenter;

import android.app.Activity;
import android.view.View;

import com.pelmenia.app.model.org.HealthCheckupStore;
import com.pelmenia.app.module.IntentNavigator;

class StoreClickListener implements View.OnClickListener {
    final PhysicalCenterAdapter adapter;
    final HealthCheckupStore store;

    StoreClickListener(PhysicalCenterAdapter physicalCenterAdapter, HealthCheckupStore store) {
        adapter = physicalCenterAdapter;
        this.store = store;
    }

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {
        if (store != null) {
            // The adapter's context2 is cast to Activity, so the adapter must have been built with
            // an Activity context; the trailing 1 is passed to the navigator unchanged.
            IntentNavigator.startPhysicalCenterDetail((Activity) adapter.context2, store, 1);
        }
    }
}
