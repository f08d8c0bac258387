/*
 * Handles taps in the category grid: position 0 opens the physical-center list, and any other
 * position runs searchCategory with that position's id and name from the parallel resource arrays
 * and entry "1".
 */
package com.pelmenia.app.module.search;

import android.view.View;
import android.widget.AdapterView;

import com.pelmenia.app.module.IntentNavigator;

class CategoryItemClickListener implements AdapterView.OnItemClickListener {
    final CategoryIndexActivity activity;

    CategoryItemClickListener(CategoryIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The first entry opens the organization list instead of running a search
        if (position == 0) {
            IntentNavigator.startPhysicalCenterList(activity, false, "体检机构");
        } else {
            activity.searchCategory(activity.categoryIds[position], "", "1", activity.categoryNames[position]);
        }
    }
}
