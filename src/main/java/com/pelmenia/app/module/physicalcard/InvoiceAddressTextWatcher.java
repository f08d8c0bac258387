/*
 * Keeps the address of editedParm in step with the invoice address field, one update per edit.
 */
package com.pelmenia.app.module.physicalcard;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Copies the invoice address, trimmed, into the working copy editedParm.
 */
class InvoiceAddressTextWatcher implements TextWatcher {

    final InvoiceInformationActivity activity;

    InvoiceAddressTextWatcher(InvoiceInformationActivity activity) {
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
        // Runs after each edit, setText included; clearing the field stores an empty string, and
        // surrounding spaces are dropped.
        this.activity.editedParm.setAddress(s.toString().trim());
    }

}
