/*
 * Recalculates the order price whenever the bound toggle changes state, in either direction; the
 * checked value passed in is not used here.
 */
package com.pelmenia.app.module.physicalgoods;

import android.widget.CompoundButton;

class SubmitOrderCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final PhysicalGoodsSubmitOrderActivity activity;

    SubmitOrderCheckedListener(PhysicalGoodsSubmitOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.recalculatePrice();
    }

}
