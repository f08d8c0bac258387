/*
 * Shows a paged list of health-checkup stores that can be narrowed by a type (product group) and
 * an area, each chosen in a popup. setContentView reads the saved city name and coordinates, and
 * initView binds the views. initData then resolves the city id, requests both filter option lists
 * and requests page 1 of stores, so it needs both earlier steps. StoreListCallback,
 * ProductCategoryCallback and FilterItemClickListener read and write this fragment's
 * package-private fields directly, so those fields are the shared state; the refresh and load-more
 * listeners re-query through refreshStores and loadPage.
 */
package com.pelmenia.app.module.physicalcenter;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmenia.app.R;
import com.pelmenia.app.adapter.PopupAdapter;
import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.api.GuanaiApi;
import com.pelmenia.app.model.org.Area;
import com.pelmenia.app.model.org.BizResultOfArea;
import com.pelmenia.app.model.org.BizResultOfHealthCheckupStore;
import com.pelmenia.app.model.org.HealthCheckupStore;
import com.pelmenia.app.model.org.HealthCheckupStoreForm;
import com.pelmenia.app.model.product.ProductFilter;
import com.pelmenia.app.module.physicalcard.PhysicalCardLogInActivity;
import com.pelmenia.app.util.CacheUtils;
import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.app.util.PreferenceUtil;
import com.pelmenia.base.BaseFragment;
import com.pelmenia.base.HeaderLayout;
import com.pelmenia.base.pelmenia.base.refreshlayout.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PhysicalCenterFragment extends BaseFragment implements View.OnClickListener {

    static final String TAG = PhysicalCenterFragment.class.getSimpleName();
    private HeaderLayout headerLayout;
    TextView typeText, areaText;
    private View popupView;
    private ListView popupListView;
    private PopupAdapter filterAdapter;
    /**
     * Replaced with a new window each time a popup opens; FilterItemClickListener dismisses it
     * after a pick.
     */
    PopupWindow filterPopup;
    private View filterAnchor;
    RefreshLayout refreshLayout = null;
    private ListView storeListView = null;
    PhysicalCenterAdapter storeAdapter;
    /**
     * Backing list for the store rows. It is cleared when a reply reports page 1 and appended to
     * for later pages, and StoreItemClickListener reads it by row position.
     */
    List<HealthCheckupStore> stores = new ArrayList<HealthCheckupStore>();
    private RelativeLayout typeLayout = null;
    private RelativeLayout areaLayout = null;
    ProgressBar progressBar = null;
    private FrameLayout exceptionLayout = null;
    private TextView exceptionHintText = null;
    private String cityName;
    private String longitude;
    private String latitude;
    /**
     * Paging state is overwritten from each reply's page info; load-more asks for pageIndex + 1.
     */
    int pageIndex = 1;
    int totalCount = 0;
    int pageSize = 20;
    /**
     * City sent in store queries: the cached area matching the saved city name, otherwise "38", or
     * the area picked in the popup.
     */
    String cityId;
    /**
     * Null until a type is picked, and empty once "全部" is picked.
     */
    String productGroupId;
    /**
     * Passed only to filter option requests, never to store queries.
     */
    String orderType = "1";
    /**
     * City id resolved in initData, restored when the area popup's "全部" is picked.
     */
    String defaultCityId;
    /**
     * "2" while the default city is used, "3" once a specific area is picked.
     */
    String level = "2";

    ArrayList<ProductFilter> productCategories;
    private BizResultOfArea areaResult;

    /**
     * Maps area name to id. It is seeded from the cached area list, then replaced by each area
     * option reply; duplicate names keep the last id.
     */
    Map<String, String> areaIdMap = new HashMap<String, String>();
    Map<String, String> groupIdMap = new HashMap<String, String>();
    int typeIndex, areaIndex;
    /**
     * Popup option names; after a reply they follow the map's key iteration order, not the
     * server's order.
     */
    List<String> areaNames = new ArrayList<String>();
    List<String> typeNames = new ArrayList<String>();
    String selectedAreaName = "";
    String selectedTypeName = "";

    /**
     * Shared by both popups: index 0 is always "全部" and index p holds the current names.get(p -
     * 1).
     */
    List<String> popupItems = new ArrayList<String>();

    /**
     * One callback instance serves every store query, first page or later.
     */
    ApiCallback<BizResultOfHealthCheckupStore> storeCallback = new StoreListCallback(this);

    public static PhysicalCenterFragment newInstance() {
        PhysicalCenterFragment fragment = new PhysicalCenterFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public PhysicalCenterFragment() {
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
    }

    /**
     * Location values are read here, before initData needs cityName and the store queries need the
     * coordinates; missing coordinates become empty strings.
     */
    @Override public View setContentView(LayoutInflater inflater, ViewGroup container,
                                         Bundle bundle) {
        cityName = PreferenceUtil.getString("cityname", "defaltname");
        longitude = PreferenceUtil.getString("Longitude", "");
        latitude = PreferenceUtil.getString("Latitude", "");

        return inflater.inflate(R.layout.fragment_physical_center, null);
    }

    @Override public void onResume() {
        super.onResume();
    }

    @Override public void onPause() {
        super.onPause();
    }

    /**
     * popupView is inflated once here and reused by every PopupWindow that showFilterPopup
     * creates.
     */
    @Override public void initView(View view) {
        headerLayout = (HeaderLayout) view.findViewById(R.id.header_title);
        popupView = getActivity().getLayoutInflater().inflate(R.layout.layout_poupuwindow, null);
        popupListView = (ListView) popupView.findViewById(R.id.popu_list);
        filterAnchor = view.findViewById(R.id.view);

        progressBar = (ProgressBar) view.findViewById(R.id.app_progressbar);
        storeListView = (ListView) view.findViewById(R.id.listview);

        typeLayout = (RelativeLayout) view.findViewById(R.id.rlayout_choose_type);
        areaLayout = (RelativeLayout) view.findViewById(R.id.rlayout_choose_area);
        refreshLayout = (RefreshLayout) view.findViewById(R.id.swipe_layout);
        typeLayout = (RelativeLayout) view.findViewById(R.id.rlayout_choose_type);
        areaLayout = (RelativeLayout) view.findViewById(R.id.rlayout_choose_area);
        exceptionLayout = (FrameLayout) view.findViewById(R.id.exception_layout);
        exceptionHintText = (TextView) view.findViewById(R.id.exception_no_data_hint_tv);

        typeText = (TextView) view.findViewById(R.id.choose_type_tv);
        areaText = (TextView) view.findViewById(R.id.choose_area_tv);

        // Load-more stays off until a reply shows more stores than the pages loaded so far.
        refreshLayout.setAllowLoad(false);
    }

    @Override public void initData() {
        // Example: if the cache lists an area named as the saved city with id "12", cityId becomes
        // "12"; without a cache or a match it is "38".
        areaResult = CacheUtils.load(BizResultOfArea.class);
        if (areaResult != null) {
            for (Area area : areaResult.getAreaList()) {
                areaNames.add(area.getAreaName());
                areaIdMap.put(area.getAreaName(), area.getId());
            }
            if (areaNames.contains(cityName)) {
                cityId = areaIdMap.get(cityName);
            } else {
                cityId = "38";
            }
        } else {
            cityId = "38";
        }

        defaultCityId = cityId;
        // Filter type 1 rebuilds the area options and type 2 rebuilds the type options;
        // productGroupId is still null at this point.
        loadProductCategories(PreferenceUtil.getString("38", "38", getActivity()), "2", orderType,
                productGroupId, 1);
        loadProductCategories(cityId, level, orderType, "", 2);
        stores = new ArrayList<HealthCheckupStore>();
        storeAdapter = new PhysicalCenterAdapter(getActivity(), stores, 3);
        storeListView.setAdapter(storeAdapter);
        storeAdapter.notifyDataSetChanged();

        refreshStores();
    }

    @Override public void initListener() {
        typeLayout.setOnClickListener(this);
        areaLayout.setOnClickListener(this);

        storeListView.setOnItemClickListener(new StoreItemClickListener(this));
        refreshLayout.setOnRefreshListener(new StoreRefreshListener(this));
        refreshLayout.setOnLoadListener(new StoreLoadMoreListener(this));
    }

    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlayout_choose_type:
                // Both popups drop below the same anchor view; the number tells the popup and its
                // listener which filter is being edited.
                showFilterPopup(typeNames, filterAnchor, 1);
                break;

            case R.id.rlayout_choose_area:
                showFilterPopup(areaNames, filterAnchor, 2);
                break;
            case R.id.banner:
                CommonUtils.startActivity(getActivity(), PhysicalCardLogInActivity.class, null);
                break;
            default:
                break;
        }
    }

    private void showFilterPopup(List<String> filterResults, View anchorView, int type) {
        if (filterPopup != null && filterPopup.isShowing()) {
            filterPopup.dismiss();
        }
        // Any open popup is closed first so only one shows; then the item list is rebuilt with
        // "全部" in front of the current names.
        popupItems.clear();
        popupItems.add("全部");
        popupItems.addAll(filterResults);
        filterAdapter = new PopupAdapter(getActivity(), popupItems);

        if (type == 1) {
            filterAdapter.setSelectedItem(selectedTypeName);
        } else {
            filterAdapter.setSelectedItem(selectedAreaName);
        }
        popupListView.setAdapter(filterAdapter);
        filterPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        ColorDrawable dw = new ColorDrawable(99000000);
        filterPopup.setBackgroundDrawable(dw);
        filterPopup.setFocusable(true);
        filterPopup.setOutsideTouchable(false);
        filterPopup.showAsDropDown(anchorView);
        // The item listener is replaced on every open, so it carries this popup's filter type.
        popupListView.setOnItemClickListener(new FilterItemClickListener(this, type));
    }

    /**
     * 分页查询。
     */
    public void loadPage(int pageIndex) {
        // Unlike refreshStores, this leaves the progress bar alone; the page index in the reply
        // decides whether stores are replaced or extended.
        HealthCheckupStoreForm queryForm = new HealthCheckupStoreForm();
        queryForm.setLatitude(latitude);
        queryForm.setLongitude(longitude);
        queryForm.setProductGroupId(productGroupId);
        queryForm.setCityId(cityId);
        queryForm.setPageIndex(pageIndex);
        queryForm.setLevel(level);

        GuanaiApi.searchHealthCheckupStores(queryForm, storeCallback);
    }

    /**
     * 刷新店面列表。
     */
    public void refreshStores() {
        // Always asks for page 1, so the reply clears the list. It also shows the progress bar,
        // which StoreListCallback hides when the reply or a failure arrives.
        HealthCheckupStoreForm queryForm = new HealthCheckupStoreForm();
        queryForm.setLatitude(latitude);
        queryForm.setLongitude(longitude);
        queryForm.setProductGroupId(productGroupId);
        queryForm.setPageIndex(1);
        queryForm.setCityId(cityId);
        queryForm.setLevel(level);

        GuanaiApi.searchHealthCheckupStores(queryForm, storeCallback);
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * 显示或隐藏无数据提示。
     */
    final void setExceptionVisible(boolean show, String hint) {
        if (show) {
            exceptionLayout.setVisibility(View.VISIBLE);
            exceptionHintText.setText(hint);
        } else {
            exceptionLayout.setVisibility(View.GONE);
            exceptionHintText.setText("");
        }
    }

    public void scrollToTop() {
        storeListView.smoothScrollToPosition(0);
    }

    final void loadProductCategories(String cityId, String level, String orderType,
                                     String groupId, int filterType) {
        // Each request gets its own callback carrying filterType, so the two option requests
        // started together each update their own lists.
        GuanaiApi.listEffectiveLocations(cityId, level, orderType, groupId, new ProductCategoryCallback(
                this, filterType));
    }
}
