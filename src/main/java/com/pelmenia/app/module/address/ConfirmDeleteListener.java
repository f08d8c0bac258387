/*
 * Positive-button handler for the delete confirmation dialog. It logs a confirm analytics event,
 * dismisses the dialog and sends the delete request for the captured address. DeleteCallback
 * receives the response and reads this listener's adapter to reach the refresh listener.
 */
package com.pelmenia.app.module.address;

import android.content.DialogInterface;

import com.pelmenia.app.api.GuanaiApi;
import com.pelmenia.app.model.address.Address;
import com.pelmenia.base.pelmenia.base.dialog.ConfirmDialog;
import com.umeng.analytics.MobclickAgent;

class ConfirmDeleteListener implements
        DialogInterface.OnClickListener {
    ConfirmDeleteListener(DeliveryAddressAdapter addressAdapter,
                          ConfirmDialog confirmDialog, Address address) {
        this.adapter = addressAdapter;
        this.dialog = confirmDialog;
        this.address = address;
    }

    final DeliveryAddressAdapter adapter;
    final ConfirmDialog dialog;
    final Address address;

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        MobclickAgent.onEvent(this.adapter.activity, "click_deliveryadddelete_confirm");
        // The dialog is dismissed before the request starts, so no UI waits on the network call.
        this.dialog.dismiss();
        // Passing this listener to DeleteCallback gives it a path to the adapter and its
        // AddressRefreshListener.
        GuanaiApi.deleteAddress(this.address, new DeleteCallback(this));
    }
}
