/*
 * Keeps the contact name of addressInfo in step with the receiver name field, one update per edit.
 */
package com.pelmenia.app.module.physicalcard;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Copies the receiver's name, trimmed, into the address being edited.
 */
class NameTextWatcher implements TextWatcher {

    final DistributionInformationActivity activity;

    NameTextWatcher(DistributionInformationActivity activity) {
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
        // Runs after each edit, setText included; an all-space entry becomes an empty string, and
        // stored names have no leading or trailing spaces.
        this.activity.addressInfo.setContact(s.toString().trim());
    }

}
