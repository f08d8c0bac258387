/*
 * Toggles whether the account balance counts toward the buy-info totals. Checking charges all of
 * balanceAvailable, and unchecking resets the charge to zero. Both paths recalculate the amounts.
 */
package com.pelmenia.app.module.physicalcard;

import android.widget.CompoundButton;

import java.math.BigDecimal;

class BalanceCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final PhysicalCardAreaBuyinfoActivity activity;

    BalanceCheckedListener(PhysicalCardAreaBuyinfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            this.activity.balanceChargeAmount = this.activity.balanceAvailable;
            this.activity.calculateAmounts();
        } else {
            // Only the unchecked path writes this label, showing a zero deduction after the
            // fullwidth yuan sign.
            this.activity.deductionView.setText("-\uffe50");
            this.activity.balanceChargeAmount = BigDecimal.ZERO;
            this.activity.calculateAmounts();
        }
    }

}
