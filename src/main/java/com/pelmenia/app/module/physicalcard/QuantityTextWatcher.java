/*
 * Recalculates the buy-info totals on every change to the quantity field, storing the parsed
 * number in the activity's quantity.
 */
package com.pelmenia.app.module.physicalcard;

import android.text.Editable;
import android.text.TextWatcher;

import com.pelmenia.app.util.CommonUtils;

class QuantityTextWatcher implements TextWatcher {

    final PhysicalCardAreaBuyinfoActivity activity;

    QuantityTextWatcher(PhysicalCardAreaBuyinfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // NOP
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the edit text itself rather than s and trims it. Blank text gives quantity 0, and
        // " 3 " gives 3.
        String qs = this.activity.numberEdit.getText().toString().trim();
        if (CommonUtils.isEmpty(qs)) {
            this.activity.quantity = 0;
        } else {
            this.activity.quantity = Integer.valueOf(qs);
        }
        this.activity.calculateAmounts();
    }

    @Override
    public void afterTextChanged(Editable s) {
        // NOP
    }

}
