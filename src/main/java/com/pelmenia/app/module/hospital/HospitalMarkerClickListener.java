/*
 * Shows a "开始导航" bubble above the activity's marker when that marker is tapped; a tap on the
 * bubble goes to NavigationInfoWindowListener, which reaches the activity through this listener's
 * field.
 */
package com.pelmenia.app.module.hospital;

import android.widget.Button;

import com.baidu.mapapi.map.BaiduMap.OnMarkerClickListener;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.InfoWindow.OnInfoWindowClickListener;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.pelmenia.app.R;

/**
 * 
 * 门店地图标注的点击事件，用于导航
 * @description HospitalMarkerClickListener
 */
class HospitalMarkerClickListener implements OnMarkerClickListener{

    final HospitalAddressActivity activity;

    HospitalMarkerClickListener(HospitalAddressActivity hospitalAddressActivity) {
        activity = hospitalAddressActivity;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        Button button = new Button(activity.getApplicationContext());
        button.setBackgroundResource(R.drawable.app_marker_dialog);
        button.setTextColor(activity.getResources().getColor(R.color.white));
        // Identity check: only the marker loadData added gets the bubble; for any other marker the
        // button is built but not shown.
        if (marker == activity.marker) {
            button.setText("开始导航");
            OnInfoWindowClickListener listener = new NavigationInfoWindowListener(this);
            LatLng ll = marker.getPosition();
            // The button is turned into a bitmap and placed with a y offset of -100 so the bubble
            // sits above the marker icon.
            activity.infoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(button), ll, -100, listener);
            activity.map.showInfoWindow(activity.infoWindow);
        }
        // Returning true consumes every marker click, even ones that show no bubble.
        return true;
    }

}
