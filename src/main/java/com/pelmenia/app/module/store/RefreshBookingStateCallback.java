/*
 * Dialog button handler on the product screen that slides the secondary time panel away and brings
 * back the main calendar panel, so the user can choose a booking date again.
 */
package com.pelmenia.app.module.store;

import com.pelmenia.app.util.ViewUtils;
import com.pelmenia.base.OnRightClickListener;

class RefreshBookingStateCallback implements OnRightClickListener {

    final ProductDetailActivity activity;

    RefreshBookingStateCallback(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        activity.hidePanel(activity.secondaryLayout, activity.timeLayout);
        activity.showPanel(activity.mainLayout,
                activity.calendarLayout);
        // Visibility is also set directly, so the time layout ends hidden and the calendar ends
        // shown whatever state the panel calls leave.
        ViewUtils.hide(activity.timeLayout);
        ViewUtils.show(activity.calendarLayout);
    }
}
