/*
 * Opens store details for a tapped company row, reading company id, shop id and grade from the
 * activity's companies list at the tapped position, which is the list the company adapter
 * displays.
 */
package com.pelmenia.app.module.search;

import android.view.View;
import android.widget.AdapterView;

import com.pelmenia.app.module.IntentNavigator;

class CompanyItemClickListener implements AdapterView.OnItemClickListener {
    final CategoryIndexActivity activity;

    CompanyItemClickListener(CategoryIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        IntentNavigator.startStoreDetail(activity, activity.companies.get(position).getCompanyId(), activity.companies.get(position).getShopId(), activity.companies.get(position).getGrade());
    }
}
