/*
 * Shows a company's shops both as a list and as numbered markers on a Baidu map, and hands the
 * chosen shop back to the calling screen. initViews reads shopCount, companyId, shopId and
 * productId from the intent. loadData sets up the map and the adapter and then calls loadStores,
 * whose result comes back through ShopListCallback; loadMoreStores sends the same request with
 * ShopListMoreCallback. updateSelection flags the list entry that matches shopId, and
 * refreshMarkers redraws every marker from addressList and recentres the map. selectStore returns
 * a choice after a short delay through SetResultRunnable.
 */
package com.pelmenia.app.module.store;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.pelmenia.app.R;
import com.pelmenia.app.api.GuanaiApi;
import com.pelmenia.app.api.NetworkUtils;
import com.pelmenia.app.model.store.AddressInfo;
import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.app.util.PreferenceUtil;
import com.pelmenia.base.BaseActivity;
import com.pelmenia.base.HeaderLayout;
import com.pelmenia.base.pelmenia.base.refreshlayout.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class StoreMapListActivity extends BaseActivity {

    /**
     * Holds the simple class name, "StoreMapListActivity".
     */
    static final String initContentView = StoreMapListActivity.class.getSimpleName();
    ListView listView = null;
    RefreshLayout refreshLayout = null;
    private TextView countView = null;
    ProgressBar progressBar;
    private String shopCount ;
    private HeaderLayout header;
    /**
     * Null until loadData creates the list and hands it to the adapter.
     */
    List<AddressInfo> addressList = null;
    StoreMapListAdapter mapAdapter;

    private MapView mapView;

    BaiduMap baiduMap;

    private String companyId;
    private String productId;

    /**
     * The page number sent with both store requests; neither request method changes it.
     */
    int page = 1;
    /**
     * The shop to highlight. While it is null, updateSelection leaves every selection flag as it
     * is.
     */
    String shopId = null;

    @Override
    public void initArguments() {
        setContentView(R.layout.activity_store_map_list);
    }

    @Override
    public void initViews() {
        Intent intent = getIntent();
        shopCount = intent.getStringExtra("shopCount");
        companyId = intent.getStringExtra("companyId");
        shopId = intent.getStringExtra("shopId");
        productId = intent.getStringExtra("productId");
    }

    @Override
    public void initListeners() {
        listView = (ListView) findViewById(R.id.listview);
        refreshLayout = (RefreshLayout) findViewById(R.id.swipe_layout);
        refreshLayout.setAllowLoad(false);
        progressBar = (ProgressBar) findViewById(R.id.app_progressbar);
        mapView = (MapView) findViewById(R.id.bmapView);
        countView = (TextView) findViewById(R.id.tv_store_count);
    }

    @Override
    public void loadData() {
        // Assumes initListeners has already bound mapView and countView. The map and the adapter
        // are set up before loadStores, so the first result has a list and a map to fill.
        baiduMap = mapView.getMap();

        // 设置地图类型
        baiduMap.setMapType(1);
        // 设置百度地图缩放控件不可见
        mapView.showZoomControls(false);
        // 开启我的位置
        baiduMap.setMyLocationEnabled(true);

        // A missing shopCount extra is joined into the text as the word "null".
        countView.setText("本机构共有" + shopCount + "家门店");
        addressList = new ArrayList<AddressInfo>();
        mapAdapter = new StoreMapListAdapter(this, addressList);
        listView.setAdapter(mapAdapter);
        loadStores();
    }

    final void loadStores() {
        // Only this first load shows the progress bar. When offline, a toast is shown and no
        // request is made. The stored coordinates default to "0" when absent.
        if (NetworkUtils.isNetworkAvailable()) {
            progressBar.setVisibility(View.VISIBLE);

            String Latitude = PreferenceUtil.getString("Latitude", "0");
            String Longitude = PreferenceUtil.getString("Longitude", "0");
            GuanaiApi.listShops(companyId, productId, page, PreferenceUtil.getString("38", "38"), Latitude, Longitude, new ShopListCallback(StoreMapListActivity.this));
        } else {
            CommonUtils.showToast(this, "当前网络已断开连接");
        }
    }

    /**
     * Each entry whose shop id equals shopId is marked selected and every other entry is cleared,
     * so entries that share that id are all marked.
     */
    final void updateSelection(){
        if (shopId != null) {
            for (AddressInfo item : addressList) {
                if (item != null && shopId != null && shopId.equals(item.getShopId())) {
                    item.setSelect(true);
                } else {
                    item.setSelect(false);
                }
            }
        }
    }

    /**
     * Sends the same request as loadStores, but without the progress bar and with the more-results
     * callback; page is not advanced here.
     */
    final void loadMoreStores() {
        if (NetworkUtils.isNetworkAvailable()) {
            String Latitude = PreferenceUtil.getString("Latitude", "0");
            String Longitude = PreferenceUtil.getString("Longitude", "0");
            GuanaiApi.listShops(companyId, productId, page, PreferenceUtil.getString("38", "38"), Latitude, Longitude, new ShopListMoreCallback(StoreMapListActivity.this));
        } else {
            CommonUtils.showToast(this, "当前网络已断开连接");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    public void initViewData() {
        header = (HeaderLayout) findViewById(R.id.header_title);
        header.setMidText("机构门店");
        header.setOnLeftImageViewClickListener(new FinishMapListener(this));
        refreshLayout.setOnRefreshListener(new RefreshListener(this));
        refreshLayout.setOnLoadListener(new LoadListener(this));
        listView.setOnItemClickListener(new MapItemClickListener(this));
        // The adapter exists only after loadData has run, so the select listener is attached only
        // if that has already happened.
        if (mapAdapter != null) {
            mapAdapter.setSelectListener(new SelectAddressListener(this));
        }
    }

    AddressInfo selectedAddress;

    /**
     * Posts SetResultRunnable 500 ms later on a Handler tied to the calling thread's looper. Each
     * call posts its own runnable and none is cancelled.
     */
    void selectStore(AddressInfo addressInfo) {
        Handler handler = new Handler();
        handler.postDelayed(new SetResultRunnable(this, addressInfo), 500);
    }

    /**
     * Clears all overlays first so that repeated calls don't stack markers. When addressList has
     * no items, the map is only cleared.
     */
    final void refreshMarkers(){
        // 添加标记点
        baiduMap.clear();
        if (CommonUtils.hasItems(addressList)) {

            List<Marker> markerList = new ArrayList<Marker>();
            float maxLatitude = 0;
            float maxLongitude = 0;
            float minLatitude = 0;
            float minLongitude = 0;
            // Walks the list once, growing a bounding box and adding one marker per non-null
            // entry. Float.valueOf throws NumberFormatException for an unparsable coordinate, and
            // that ends the method.
            for (int i = 0; i < addressList.size(); i++) {
                final AddressInfo item = addressList.get(i);
                if (item != null) {
                    float longitude = Float.valueOf(item.getLongitude());
                    float latitude = Float.valueOf(item.getLatitude());
                    // A non-null first entry seeds all four bounds, so their zero starting values
                    // never enter the box.
                    if (i == 0) {
                        // 以第一个点初始化边界
                        maxLatitude = latitude;
                        minLatitude = latitude;

                        maxLongitude = longitude;
                        minLongitude = longitude;
                    } else {
                        if (minLongitude > longitude) {
                            minLongitude = longitude;
                        }
                        if (maxLongitude < longitude) {
                            maxLongitude = longitude;
                        }
                        if (minLatitude > latitude) {
                            minLatitude = latitude;
                        }
                        if (maxLatitude < latitude) {
                            maxLatitude = latitude;
                        }

                    }

                    LatLng point = new LatLng(latitude, longitude);
                    BitmapDescriptor bitmap = BitmapDescriptorFactory
                            .fromView(createMarkerView(i + 1));
                    MarkerOptions option = new MarkerOptions()
                            .position(point).icon(bitmap);
                    // 在地图上添加Marker，并显示
                    Marker marker = (Marker) baiduMap.addOverlay(option);
                    markerList.add(marker);
                }
            }

            // With a single shop there is no spread to frame, so the zoom is set to 15; with more
            // shops the current zoom level is kept.
            if (addressList.size() <= 1) {
                // 更新为缩放的zoom 15
                MapStatusUpdate u = MapStatusUpdateFactory.zoomTo(15);
                baiduMap.setMapStatus(u);
            }

            // 更新地图状态位于所有点的中心
            MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(new LatLng(
                    (maxLatitude + minLatitude) / 2, (maxLongitude
                            + minLongitude) / 2));
            // The centre is the midpoint of the box. For example, shops at (39.9, 116.3) and
            // (40.1, 116.5) centre the map at (40.0, 116.4).
            baiduMap.setMapStatus(u);
            // The click listener gets this activity and the markers in addressList order, with
            // null entries skipped.
            baiduMap.setOnMarkerClickListener(new MarkerClickListener(this, markerList));
        }

    }

    /**
     * 创建标注布局
     */
    private View createMarkerView(int position) {
        // A fresh view is inflated for every marker so each bitmap gets its own number; "" +
        // position turns the int into text.
        View view = getLayoutInflater()
                .inflate(R.layout.address_marker, null);
        TextView markerView = (TextView) view
                .findViewById(R.id.address_position);
        markerView.setText("" + position);
        return view;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The map view receives the activity's destroy, resume and pause calls so that it follows
        // the activity's lifecycle.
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
}
