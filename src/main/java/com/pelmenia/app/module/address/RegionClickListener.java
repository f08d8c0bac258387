package com.pelmenia.app.module.address;

import android.view.View;

/**
 * Forwards the click to hideAddPanel on the modify screen.
 */
class RegionClickListener implements View.OnClickListener {
    RegionClickListener(AddressModifyActivity addressModifyActivity) {
        this.activity = addressModifyActivity;
    }

    final AddressModifyActivity activity;

    @Override
    public void onClick(View view) {
        this.activity.hideAddPanel();
    }
}
