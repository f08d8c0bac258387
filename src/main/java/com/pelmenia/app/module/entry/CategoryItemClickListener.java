/*
 * Opens the store detail for a tapped company row, passing its company id, shop id and grade.
 */
package com.pelmenia.app.module.entry;

import android.view.View;
import android.widget.AdapterView;

import com.pelmenia.app.module.IntentNavigator;

class CategoryItemClickListener implements AdapterView.OnItemClickListener
{
    final CategoryResultActivity activity;

    CategoryItemClickListener(CategoryResultActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // Positions include header views, so the header count is subtracted to index
        // organizations: position 2 with one header reads organizations.get(1).
        IntentNavigator.startStoreDetail(
                activity,
                activity.organizations.get(position - activity.listView.getHeaderViewsCount()).getCompanyId(),
                activity.organizations.get(position - activity.listView.getHeaderViewsCount()).getShopId(),
                activity.organizations.get(position - activity.listView.getHeaderViewsCount()).getGrade());
    }
}
