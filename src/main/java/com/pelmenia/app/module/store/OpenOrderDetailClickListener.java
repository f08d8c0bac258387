/*
 * Opens OrderDetailActivity from the successful-booking screen. It copies the product name, order
 * number, shop address and shop name from the activity's bookingDetail, along with the activity's
 * bookingId, into intent extras.
 */
package com.pelmenia.app.module.store;

import android.content.Intent;
import android.view.View;

import com.pelmenia.app.module.order.OrderDetailActivity;

class OpenOrderDetailClickListener implements View.OnClickListener {

    final SuccessfullBookingActivity activity;

    OpenOrderDetailClickListener(SuccessfullBookingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, OrderDetailActivity.class);
        // bookingDetail must already be loaded before this click, because its getters are called
        // directly.
        intent.putExtra("productName", activity.bookingDetail.getProductName());
        intent.putExtra("orderNumber", activity.bookingDetail.getOrderSn());
        intent.putExtra("shopAddress", activity.bookingDetail.getAddress());
        intent.putExtra("shopName", activity.bookingDetail.getCompanyName());
        intent.putExtra("bookingId", activity.bookingId);
        activity.startActivity(intent);
    }
}
