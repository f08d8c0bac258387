/*
 * Starts the address picker with request code 101 and no preselected address;
 * ContactModifyActivity.onActivityResult matches that code to fill its receiver fields.
 */
package com.pelmenia.app.module.contacts;

import android.app.Activity;
import android.view.View;

import com.pelmenia.app.model.address.Address;
import com.pelmenia.app.module.IntentNavigator;

class AddressPickListener implements View.OnClickListener {

    final ContactModifyActivity activity;
    AddressPickListener(ContactModifyActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        IntentNavigator.startAddressPick((Activity) activity,101,(Address) null);
    }
}
