/*
 * Applies a card-type filter when a tag in the horizontal strip is tapped. The tapped tag becomes
 * the only selected one, cardTypeId is set from it, and page one is reloaded.
 */
package com.pelmenia.app.module.physicalspecial;

import android.view.View;
import android.widget.AdapterView;

class PhysicalSpecialCardTypeClickListener implements AdapterView.OnItemClickListener {

    final PhysicalSpecialActivity activity;

    PhysicalSpecialCardTypeClickListener(PhysicalSpecialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.horizontalAdapter.clearSelection();
        activity.horizontalAdapter.selected[position] = true;
        activity.horizontalAdapter.notifyDataSetChanged();
        // Position 0 is the "全部" entry, so it clears the filter with null. Any other position
        // reads the id at the same index, e.g. position 2 uses cardTypes.get(2).getId().
        if (position == 0) {
            activity.cardTypeId = null;
        } else {
            activity.cardTypeId = activity.cardTypes.get(position).getId();
        }
        activity.loadFirstPage();
    }

}
