/*
 * Receives location fixes from the location client. It saves the city, longitude and latitude into
 * preferences and stops the client once a fix with a city arrives.
 */
package com.pelmenia.app;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.pelmenia.app.util.LogUtils;
import com.pelmenia.app.util.PreferenceUtil;

public class LocationListener implements BDLocationListener {

    final GuanaiApp app;
    public LocationListener(GuanaiApp app) {
        this.app = app;
    }



    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        // A fix without a city is ignored and the client keeps running, so a later fix can supply
        // it.
        if (bdLocation.getCity() != null) {
            if (LogUtils.isDebug()) {
                LogUtils.debug("TAG", "location:" + bdLocation.getCity());
            }
            PreferenceUtil.putString("locationcity", bdLocation.getCity());
            // Coordinates are stored as strings through String.valueOf, since preferences hold
            // strings here.
            PreferenceUtil.putString("Longitude", String.valueOf(bdLocation.getLongitude()));
            PreferenceUtil.putString("Latitude", String.valueOf(bdLocation.getLatitude()));

            // Stopping here means each start of the client stores at most one fix that has a city.
            app.locationClient.stop();
        }

    }

}
