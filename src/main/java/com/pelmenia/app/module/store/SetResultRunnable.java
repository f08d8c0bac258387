/*
 * Returns the chosen address to the calling screen: stores it as selectedAddress, puts it in the
 * result intent under "storeAddress" with RESULT_OK, then finishes StoreMapListActivity. setResult
 * comes before finish so the caller receives the result.
 */
package com.pelmenia.app.module.store;

import android.app.Activity;
import android.content.Intent;

import com.pelmenia.app.model.store.AddressInfo;

class SetResultRunnable implements Runnable {
    final StoreMapListActivity activity;
    final AddressInfo info;
    SetResultRunnable(StoreMapListActivity activity, AddressInfo info){this.activity = activity; this.info= info;}

    @Override
    public void run() {
        Intent intent = new Intent();
        activity.selectedAddress = info;
        intent.putExtra("storeAddress", info);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();

    }
}
