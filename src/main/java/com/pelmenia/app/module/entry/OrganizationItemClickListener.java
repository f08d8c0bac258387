/*
 * Opens the store-detail screen for a tapped row of the organization list, passing that
 * organization's company id, shop id and grade.
 */
package com.pelmenia.app.module.entry;

import android.view.View;
import android.widget.AdapterView;

import com.pelmenia.app.model.product.MerchantOrganization;
import com.pelmenia.app.module.IntentNavigator;

class OrganizationItemClickListener implements AdapterView.OnItemClickListener {
    final OrganizationEntryActivity activity;

    OrganizationItemClickListener(OrganizationEntryActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Header rows count toward the list position, so subtracting getHeaderViewsCount gives the
        // index into organizations; with one header, position 3 reads organizations.get(2).
        IntentNavigator.startStoreDetail(activity,
                activity.organizations.get(position
                        - activity.listView.getHeaderViewsCount()).getCompanyId(),
                activity.organizations.get(position
                        - activity.listView.getHeaderViewsCount()).getShopId(),
                activity.organizations.get(position
                        - activity.listView.getHeaderViewsCount()).getGrade());
    }
}
