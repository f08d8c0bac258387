package com.pelmenia.app.module.store;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.pelmenia.app.model.product.MerchantOrganization;
import com.pelmenia.app.module.IntentNavigator;

/**
 * Opens the store detail page for the tapped organization.
 */
class MerchantItemClickListener implements AdapterView.OnItemClickListener {
    final StoreDetailDefaultActivity activity;

    MerchantItemClickListener(StoreDetailDefaultActivity activity){this.activity=activity;}

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position counts the list's header, so it is turned into an index in merchantList.
        // Company id, shop id and grade all come from the same entry.
        position -= ((ListView) parent).getHeaderViewsCount();
        IntentNavigator.startStoreDetail(activity, activity.merchantList.get(position).getCompanyId(),
                activity.merchantList.get(position).getShopId(), activity.merchantList.get(position).getGrade());
    }

}
