/*
 * Fragment that lists health-checkup stores for a card's product. The card arrives through
 * newInstance's arguments. initData resolves a city id from the cached area list and the saved
 * city name, builds the adapter over an empty list and requests page 1. loadStores builds a filter
 * from the product id, page index and saved coordinates and sends it with a StoreListCallback,
 * which receives the reply. showException toggles the empty or error overlay. Item clicks,
 * pull-to-refresh and load-more are handled by separate listener classes.
 */
package com.pelmenia.app.module.physicalcard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelmenia.app.R;
import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.api.GuanaiApi;
import com.pelmenia.app.model.card.ElectronicCard;
import com.pelmenia.app.model.card.HcsProductForm;
import com.pelmenia.app.model.org.Area;
import com.pelmenia.app.model.org.BizResultOfArea;
import com.pelmenia.app.model.org.BizResultOfHealthCheckupStore;
import com.pelmenia.app.model.org.HealthCheckupStore;
import com.pelmenia.app.module.physicalcenter.PhysicalCenterAdapter;
import com.pelmenia.app.util.CacheUtils;
import com.pelmenia.app.util.LogUtils;
import com.pelmenia.app.util.PreferenceUtil;
import com.pelmenia.base.BaseFragment;
import com.pelmenia.base.pelmenia.base.refreshlayout.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PhysicalCenterByAreaFragment extends BaseFragment {

    static final String TAG = PhysicalCenterByAreaFragment.class.getSimpleName();

    /**
     * The card goes into the arguments Bundle, and onCreate reads it back under the same
     * "ElectronicCard" key.
     */
    public static PhysicalCenterByAreaFragment newInstance(ElectronicCard card) {
        PhysicalCenterByAreaFragment fragment = new PhysicalCenterByAreaFragment();
        Bundle args = new Bundle();
        args.putSerializable("ElectronicCard", card);
        fragment.setArguments(args);
        return fragment;
    }

    private ListView listView;

    RefreshLayout refreshLayout;

    ProgressBar progressBar = null;

    private FrameLayout exceptionLayout = null;

    private TextView noDataHintView = null;

    PhysicalCenterAdapter adapter;

    private ElectronicCard card;
    private String cityName;
    private String cityId;
    private String longitude;
    private String latitude;
    private BizResultOfArea areaResult;

    List<HealthCheckupStore> stores = new ArrayList<>();
    List<String> areaNames = new ArrayList<>();
    private Map<String,String> areaIds = new HashMap<>();
    int pageIndex = 1;
    int offset = 0;
    int pageSize = 20;

    /**
     * One callback instance is created with the fragment and reused by every loadStores call.
     */
    ApiCallback<BizResultOfHealthCheckupStore> callback = new StoreListCallback(this);
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // Without arguments, card stays null and loadStores sends no product id.
            this.card = (ElectronicCard)bundle.getSerializable("ElectronicCard");
        }
    }

    @Override
    public View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_physical_center_by_area, container, false);
    }

    @Override
    public void initView(View rootView) {
        listView = (ListView) rootView.findViewById(R.id.listview);
        refreshLayout = (RefreshLayout)rootView.findViewById(R.id.swipe_layout);
        this.progressBar = (ProgressBar)rootView.findViewById(R.id.app_progressbar);
        this.exceptionLayout = (FrameLayout)rootView.findViewById(R.id.exception_layout);
        this.noDataHintView = (TextView)rootView.findViewById(R.id.exception_no_data_hint_tv);

        // Load-more starts disabled even though initListener registers a load listener.
        refreshLayout.setAllowLoad(false);
    }

    @Override
    public void initData() {
        // Missing preferences fall back to placeholder text for the city and to empty strings for
        // the coordinates.
        this.cityName = PreferenceUtil.getString("cityname", "defaltname");
        this.longitude = PreferenceUtil.getString("Longitude", "");
        this.latitude = PreferenceUtil.getString("Latitude", "");
        areaResult = CacheUtils.load(BizResultOfArea.class);
        if (areaResult != null) {
            List<Area> areaList = areaResult.getAreaList();
            // Maps each area name to its id. With duplicate names, the id of the later area in the
            // list is kept.
            for (Area area : areaList) {
                areaNames.add(area.getAreaName());
                areaIds.put(area.getAreaName(), area.getId());
            }
            // The saved city name must match an area name exactly. Otherwise, or when no areas are
            // cached, the id falls back to "38".
            if (areaNames.contains(this.cityName)) {
                cityId = areaIds.get(this.cityName);
            } else {
                cityId = "38";
            }
        } else {
            cityId = "38";
        }
        if (LogUtils.isDebug()) {
            LogUtils.debug(TAG, "cityID = " + this.cityId);
        }
        // A fresh list is made before the adapter is built, so the adapter receives this new list.
        this.stores = new ArrayList<>();
        adapter = new PhysicalCenterAdapter(this.getActivity(), stores, 1);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // The first page is requested right after setup.
        this.loadStores(1);
    }

    @Override
    public void initListener() {
        this.listView.setOnItemClickListener(new StoreItemClickListener(this));
        refreshLayout.setOnRefreshListener(new CardListRefreshListener(this));
        refreshLayout.setOnLoadListener(new CardListLoadListener(this));
    }

    public void loadStores(int pageIndex) {
        HcsProductForm hcsProductForm = new HcsProductForm();
        // Area, area level and booking date are sent empty, and mi_id is sent as 0.
        hcsProductForm.setAreaId("");
        hcsProductForm.setAreaLevel("");
        if (card != null) {
            // When a card is given, its product must be non-null, because the id is read without a
            // check.
            hcsProductForm.setProductId(card.getProduct().getId());
        }
        hcsProductForm.setPageInex(pageIndex);
        hcsProductForm.setBookingStoreDate("");
        hcsProductForm.setLatitude(latitude);
        hcsProductForm.setLongitude(longitude);
        hcsProductForm.setMi_id(0L);
        GuanaiApi.filterHcsStores(hcsProductForm, this.callback);
        // The spinner is shown after the request has been issued.
        this.progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * When isException is true, shows the overlay with the given hint; otherwise hides it and
     * clears the hint.
     */
    final void showException(boolean isException, String noDataText) {
        if (isException) {
            exceptionLayout.setVisibility(View.VISIBLE);
            noDataHintView.setText(noDataText);
        } else {
            exceptionLayout.setVisibility(View.GONE);
            noDataHintView.setText("");
        }
    }
}
