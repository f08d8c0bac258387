/*
 * Ties the person count box of BookingNowActivity to its total price display.
 */
package com.pelmenia.app.module.store;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Refreshes the booking totals whenever the person count in the number box changes.
 */
class NumberTextWatcher implements TextWatcher {

    final BookingNowActivity activity;

    NumberTextWatcher(BookingNowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // NOP
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // NOP
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every edit, including setText and clearing the box, so updateTotalPrice must
        // cope with empty text.
        this.activity.updateTotalPrice();
    }

}
