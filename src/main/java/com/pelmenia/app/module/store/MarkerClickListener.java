/*
 * Finds the tapped map marker's index in the markers list and scrolls StoreMapListActivity's list
 * to the same position, so markers must be kept in list order.
 */
package com.pelmenia.app.module.store;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;

import java.util.List;

class MarkerClickListener implements BaiduMap.OnMarkerClickListener {
    final StoreMapListActivity activity;
    final List markers;

    MarkerClickListener(StoreMapListActivity activity, List markers){this.activity = activity;this.markers=markers;}

    @Override
    public boolean onMarkerClick(Marker marker) {
        for (int i = 0; i < markers.size(); i++) {
            // Markers are matched by reference, not by equals.
            if (marker == markers.get(i)) {
                // 设定列表选择项目为点击的商户
                activity.listView.setSelection(i);
            }
        }
        return false;
    }
}
