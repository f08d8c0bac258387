/*
 * Opens the store detail page for a tapped company on the booking success screen, passing the
 * company id, shop id and grade of the merchantList entry at the tapped position. A position
 * outside merchantList throws IndexOutOfBoundsException from merchantList.get.
 */
package com.pelmenia.app.module.store;

import android.view.View;
import android.widget.AdapterView;

import com.pelmenia.app.module.IntentNavigator;

class BookingMerchantItemClickListener implements AdapterView.OnItemClickListener {

    final SuccessfullBookingActivity activity;

    BookingMerchantItemClickListener(SuccessfullBookingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // position indexes merchantList directly, so the list view must show merchantList in the
        // same order with no header rows.
        IntentNavigator.startStoreDetail(activity, activity.merchantList.get(position).getCompanyId(), activity.merchantList.get(position).getShopId(), activity.merchantList.get(position).getGrade());

    }
}
