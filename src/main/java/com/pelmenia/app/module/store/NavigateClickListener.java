/*
 * When a store row's navigate button is clicked, starts navigation from the user's saved location
 * to that store through the adapter's openNavigation.
 */
package com.pelmenia.app.module.store;

import android.view.View;

import com.pelmenia.app.model.store.AddressInfo;
import com.pelmenia.app.util.PreferenceUtil;

class NavigateClickListener implements View.OnClickListener {
    final StoreMapListAdapter adapter;
    final AddressInfo info;

    NavigateClickListener(StoreMapListAdapter adapter, AddressInfo info){this.adapter=adapter; this.info=info;}

    @Override
    public void onClick(View view) {
        try {
            // The origin comes from the "Latitude" and "Longitude" preferences, which default to
            // "0" when unset. Any parse or navigation exception is caught and only printed, so the
            // click then has no visible effect.
            adapter.openNavigation(
                    Double.valueOf(PreferenceUtil.getString(
                            "Latitude", "0")),
                    Double.valueOf(PreferenceUtil
                            .getString("Longitude", "0")), Double
                            .valueOf(info.getLatitude()),
                    Double.valueOf(info.getLongitude()),
                    info.getShopName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
