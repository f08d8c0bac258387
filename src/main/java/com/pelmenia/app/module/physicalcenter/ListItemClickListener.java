/*
 * Opens the detail screen for the tapped store.
 */
package com.pelmenia.app.module.physicalcenter;

import android.view.View;
import android.widget.AdapterView;

import com.pelmenia.app.module.IntentNavigator;

class ListItemClickListener implements AdapterView.OnItemClickListener {
    final PhysicalCenterListActivity activity;

    ListItemClickListener(PhysicalCenterListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // position indexes activity.stores directly, so the list view's rows must line up
        // one-to-one with that list, with no header row before them.
        IntentNavigator.startPhysicalCenterDetail(activity, activity.stores.get(position), 0);

    }
}
