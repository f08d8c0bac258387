/*
 * Handles a tap on the navigation bubble: it hides the bubble, then starts navigation from the
 * position saved in preferences to the activity's marker, with shopName as the destination name.
 */
package com.pelmenia.app.module.hospital;

import com.baidu.mapapi.map.InfoWindow.OnInfoWindowClickListener;
import com.pelmenia.app.util.PreferenceUtil;

/**
 * 
 * 导航InfoWindow点击事件
 * @description NavigationInfoWindowListener
 */
class NavigationInfoWindowListener implements OnInfoWindowClickListener {

    final HospitalMarkerClickListener markerListener;

    NavigationInfoWindowListener(HospitalMarkerClickListener hospitalMarkerClickListener) {
        markerListener = hospitalMarkerClickListener;
    }

    @Override
    public void onInfoWindowClick() {
        markerListener.activity.map.hideInfoWindow();

        try {
            // Stored coordinates default to "0", so a missing location starts the route at 0,0; a
            // value that does not parse, or any other failure, is caught below and only printed,
            // and no navigation opens.
            markerListener.activity.openNavigation(Double.valueOf(PreferenceUtil.getString("Latitude", "0")),
                                                   Double.valueOf(PreferenceUtil
                                                       .getString("Longitude", "0")),
                                                   markerListener.activity.marker.getPosition().latitude,
                                                   markerListener.activity.marker.getPosition().longitude,
                                                   markerListener.activity.shopName);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
