/*
 * Finishes AddNewBookingPersonActivity when its OnRightClickListener callback fires.
 */
package com.pelmenia.app.module.store;

import com.pelmenia.base.OnRightClickListener;

class BackClickListener implements OnRightClickListener {

    final AddNewBookingPersonActivity activity;

    BackClickListener(AddNewBookingPersonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        this.activity.finish();
    }
}
