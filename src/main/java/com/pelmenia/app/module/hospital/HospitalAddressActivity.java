/*
 * Shows one address on a Baidu map, picked by the integer "type" extra: 0 for a hospital, 1 for a
 * store, 2 for a group-purchase shop given as plain strings. initArguments reads only the extras
 * that belong to that type and initialises the map SDK. initViews finds the views and sets the
 * zoom. loadData fills the matching info panel and drops one marker at the address. For type 2 the
 * marker gets HospitalMarkerClickListener, which works through the package-private map, marker,
 * infoWindow and shopName fields to offer navigation via openNavigation, and the MapView's
 * lifecycle follows the activity's.
 */
package com.pelmenia.app.module.hospital;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.navi.BaiduMapAppNotSupportNaviException;
import com.baidu.mapapi.navi.BaiduMapNavigation;
import com.baidu.mapapi.navi.NaviParaOption;
import com.pelmenia.app.R;
import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.app.util.ViewUtils;
import com.pelmenia.app.model.search.Hospital;
import com.pelmenia.app.model.store.AddressInfo;
import com.pelmenia.app.model.store.CompanyBean;
import com.pelmenia.base.BaseActivity;
import com.pelmenia.base.HeaderLayout;

/**
 * 
 * 医院地址Activity类
 * @description  HospitalAddressActivity
 */
public class HospitalAddressActivity extends BaseActivity implements View.OnClickListener{

    private HeaderLayout header;  // title头布局

    private MapView mapView;  // 百度地图
    /**
     * Package-private so the marker and info-window listeners can show and hide the navigation
     * bubble on it.
     */
    BaiduMap map;

    // 医院信息
    private LinearLayout hospitalInfoLayout;  // 医院信息布局
    private TextView subwayLineText;  // 地铁信息
    private TextView busLineText;  // 公交信息
    private TextView parkPriceText;  // 停车信息
    private TextView addressText;  // 医院地址

    private LinearLayout subwayLayout;  // 地铁布局
    private LinearLayout busLayout;  // 公交布局
    private LinearLayout parkLayout;  // 停车布局

    // 门店信息
    private LinearLayout storeInfoLayout;  // 门店信息布局
    private TextView storeNameText;  // 门店名称
    private ImageView storeVipImage;  // 门店VIP图标
    private TextView storeAddressText;  // 门店地址

    private Hospital hospital;  // 医院信息

    private CompanyBean companyBean;  // 门店信息
    private AddressInfo addressInfo;  // 门店地址

    // 地址类型：0 医院地址，1 门店地址，2 团购地址
    private int addressType = 0;

    /**
     * Filled only for type 2, as strings from the extras; loadData parses them into a LatLng.
     */
    private String longitude;  // 经度
    private String latitude;  // 纬度
    /**
     * Package-private because NavigationInfoWindowListener uses it as the destination name; it
     * stays null for types 0 and 1.
     */
    String shopName;  // 门店名称
    private String shopAddress;  // 门店地址

    /**
     * Set by HospitalMarkerClickListener each time the navigation bubble is shown.
     */
    InfoWindow infoWindow;  // 弹出框
    /**
     * The marker added by loadData; HospitalMarkerClickListener compares clicked markers against
     * it by identity, and navigation reads its position as the destination.
     */
    Marker marker;  // 覆盖物

    @Override
    public void initArguments() {
        Intent infoIntent = getIntent();
        // A missing extra gives 0, the hospital case; a value other than 0, 1 or 2 reads no
        // address at all, so loadData later shows neither panel and adds no marker.
        addressType = infoIntent.getIntExtra("type", 0);
        if (addressType == 0) {  // 医院地址
            hospital = (Hospital)infoIntent.getSerializableExtra("hospital");
        } else if (addressType == 1) {  // 门店地址
            companyBean = (CompanyBean)infoIntent.getSerializableExtra("companyBeanInfo");
            addressInfo = (AddressInfo)infoIntent.getSerializableExtra("addressInfo");
        } else if (addressType == 2) {  // 团购地址
            longitude = infoIntent.getStringExtra("longitude");
            latitude = infoIntent.getStringExtra("latitude");
            shopName = infoIntent.getStringExtra("shopName");
            shopAddress = infoIntent.getStringExtra("shopAddress");
        }
        // The SDK is initialised before setContentView because the layout contains the MapView,
        // which the Baidu SDK expects to be set up first.
        SDKInitializer.initialize(getApplicationContext());
        setContentView(R.layout.activity_hospital_address);
    }

    /**
     * Zoom is set to 14 here, and loadData() later only recentres the map, so this level is kept.
     */
    @Override
    public void initViews() {
        header = (HeaderLayout)findViewById(R.id.header_title);

        // 百度地图
        mapView = (MapView)findViewById(R.id.bmapView);
        // The BaiduMap controller is kept in a field because loadData and both listeners work on
        // it.
        map = mapView.getMap();
        // 地图类型
        map.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // 开启定位图层
        map.setMyLocationEnabled(true);
        // 设置地图显示级别
        MapStatusUpdate mapstatusupdate = MapStatusUpdateFactory.zoomTo(14.0f);
        map.setMapStatus(mapstatusupdate);
        // 医院信息
        hospitalInfoLayout = (LinearLayout)findViewById(R.id.layout_hosital_info);
        subwayLineText = (TextView)findViewById(R.id.tv_subway_line);
        busLineText = (TextView)findViewById(R.id.tv_bus_line);
        parkPriceText = (TextView)findViewById(R.id.tv_park_price);
        addressText = (TextView)findViewById(R.id.tv_address);
        subwayLayout = (LinearLayout)findViewById(R.id.subwey_linear);
        busLayout = (LinearLayout)findViewById(R.id.bus_linear);
        parkLayout = (LinearLayout)findViewById(R.id.park_linear);
        // 门店信息
        storeInfoLayout = (LinearLayout)findViewById(R.id.layout_store_info);
        storeNameText = (TextView)findViewById(R.id.tv_store_name);
        storeVipImage = (ImageView)findViewById(R.id.iv_store_vip);
        storeAddressText = (TextView)findViewById(R.id.tv_store_address);
    }

    /**
     * Shows one info panel and drops a single marker at the address. It uses the views found in
     * initViews() and the extras read in initArguments().
     */
    @Override
    public void loadData() {
        // 初始化布局
        storeInfoLayout.setVisibility(View.GONE);
        // Both panels start hidden so that at most one, the one for addressType, becomes visible
        // below.
        hospitalInfoLayout.setVisibility(View.GONE);
        // Stays null when the hospital or addressInfo extra is missing or the type is unknown; the
        // check after the branches then skips the marker.
        LatLng latLng = null;
        if (addressType == 0) {  // 医院地址
            if (null != hospital) {
                // 初始化布局
                hospitalInfoLayout.setVisibility(View.VISIBLE);
                header.setMidText(hospital.getHospitalName());
                subwayLineText.setText(hospital.getSubWay());
                busLineText.setText(hospital.getBusDirection());
                parkPriceText.setText(hospital.getPark());
                // Each transport or parking row is hidden when its text is empty, so a hospital
                // with only bus directions shows just the bus row.
                if (!CommonUtils.isNotEmpty(hospital.getSubWay()))
                    ViewUtils.hide(subwayLayout);
                if (!CommonUtils.isNotEmpty(hospital.getBusDirection()))
                    ViewUtils.hide(busLayout);
                if (!CommonUtils.isNotEmpty(hospital.getPark()))
                    ViewUtils.hide(parkLayout);
                addressText.setText(hospital.getAddress());
                // LatLng takes latitude first; both strings must parse as numbers, since
                // Double.valueOf throws on null or non-numeric text.
                latLng = new LatLng(Double.valueOf(hospital.getLatitude()), Double.valueOf(hospital.getLongitude()));
            }
        } else if (addressType == 1) {  // 门店地址
            // 初始化布局
            storeInfoLayout.setVisibility(View.VISIBLE);
            header.setMidText("门店地图");
            // Only a grade of exactly "0" hides the VIP icon; any other grade, including null,
            // shows it.
            if ("0".equals(companyBean.getGrade()))
                ViewUtils.hide(storeVipImage);
            else
                ViewUtils.show(storeVipImage);
            if (null != addressInfo) {
                storeNameText.setText(addressInfo.getShopName());
                storeAddressText.setText(addressInfo.getAddress());
                String shopLatitude = addressInfo.getLatitude();
                String shopLongitude = addressInfo.getLongitude();
                // Real coordinates are used only when both strings are non-empty; otherwise a
                // fixed default point is used rather than skipping the marker.
                if (!TextUtils.isEmpty(shopLatitude) && !TextUtils.isEmpty(shopLongitude))
                    latLng = new LatLng(Double.valueOf(addressInfo.getLatitude()), Double.valueOf(addressInfo.getLongitude()));
                else
                    latLng = new LatLng(31.00, 121.24f);
            }
        } else if (addressType == 2) {  // 团购地址
            // 初始化布局
            storeInfoLayout.setVisibility(View.VISIBLE);
            header.setMidText("门店地图");
            storeNameText.setText(shopName);
            storeAddressText.setText(shopAddress);
            // Group-purchase shops never show the VIP icon.
            ViewUtils.hide(storeVipImage);
            // Same rule as the store case: both coordinates must be non-empty, else the fixed
            // default point is used.
            if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude))
                latLng = new LatLng(Double.valueOf(latitude), Double.valueOf(longitude));
            else
                latLng = new LatLng(31.00, 121.24f);
        }
        if (latLng == null)
            return;
        // 设置标注的图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker);
        // 设置地图中心点
        MapStatusUpdate mapstatusupdate = MapStatusUpdateFactory.newLatLng(latLng);
        map.animateMapStatus(mapstatusupdate);
        // 设置标注图标
        MarkerOptions option = new MarkerOptions().position(latLng).icon(bitmap);
        // The returned overlay is kept so the marker listener can recognise it; only type 2
        // registers that listener, so hospital and store markers open no navigation bubble.
        marker = (Marker)map.addOverlay(option);
        // 门店地图导航
        if (addressType == 2)
            map.setOnMarkerClickListener(new HospitalMarkerClickListener(this));
    }

    /**
     * The header's left arrow closes the screen through HospitalBackListener.
     */
    @Override
    public void initListeners() {
        // 返回上一层
        header.setOnLeftImageViewClickListener(new HospitalBackListener(this));
    }

    @Override
    public void initViewData() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The MapView gets the activity's destroy, resume and pause calls too, so the map
        // releases, redraws and pauses along with the screen.
        mapView.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }


    /**
     * 启动百度地图导航(Native)，不支持时改用网页导航
     */
    public void openNavigation (double my_latitude, double my_longitude, double end_latitude, double end_longitude, String endName) {
        // 我的位置
        LatLng my_pt = new LatLng(my_latitude, my_longitude);
        // 终点
        LatLng end_pt = new LatLng(end_latitude, end_longitude);
        // 起始信息
        NaviParaOption para = new NaviParaOption().startPoint(my_pt).endPoint(end_pt).startName("我的位置").endName(endName);
        // Both attempts reuse the same start, end and names; exception types other than
        // BaiduMapAppNotSupportNaviException are not caught here and reach the caller, which in
        // NavigationInfoWindowListener catches any Exception.
        try {
            BaiduMapNavigation.openBaiduMapNavi(para, context);
        } catch (BaiduMapAppNotSupportNaviException e) {
            e.printStackTrace();
            BaiduMapNavigation.openWebBaiduMapNavi(para, context);
        }
    }
}
