/*
 * Centres the Baidu map on the store tapped in StoreMapListActivity's list and sets the zoom to
 * 15.
 */
package com.pelmenia.app.module.store;

import android.view.View;
import android.widget.AdapterView;

import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;
import com.pelmenia.app.model.store.AddressInfo;

class MapItemClickListener implements AdapterView.OnItemClickListener {
    final StoreMapListActivity activity;
    MapItemClickListener(StoreMapListActivity activity) {this.activity = activity;}

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 获取在列表中点击的商户地址
        AddressInfo addressInfo = (AddressInfo) activity.mapAdapter.getItem(position);
        if (addressInfo != null) {
            // 获取商户经纬度
            float longitude = Float.valueOf(addressInfo.getLongitude());
            float latitude = Float.valueOf(addressInfo.getLatitude());
            // 将地图中心设定在该位置并设置缩放倍数
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(new LatLng(latitude, longitude));
            MapStatusUpdate mapStatusUpdateZoom = MapStatusUpdateFactory.zoomTo(15f);
            // Two separate status updates are applied, first the centre and then the zoom, so the
            // final view is centred on the store at zoom 15.
            activity.baiduMap.setMapStatus(mapStatusUpdate);
            activity.baiduMap.setMapStatus(mapStatusUpdateZoom);
        }
    }
}
