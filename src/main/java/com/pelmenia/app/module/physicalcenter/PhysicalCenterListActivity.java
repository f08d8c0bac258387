/*
 * Lists health checkup stores for one city in a pull-to-refresh list, with type and area filters
 * chosen from a popup. loadData works out the city id from the cached area list and the saved city
 * name, starts requests for product groups and sub-areas, attaches a PhysicalCenterAdapter and
 * requests page 1. Each store search sends a HealthCheckupStoreForm built from the saved
 * coordinates and the current cityId, productGroupId and level, and every page response goes to
 * the single storeCallback. Filter picks, refreshes, list clicks and responses are handled by
 * separate helper classes that hold this activity and use its package-visible fields.
 */
package com.pelmenia.app.module.physicalcenter;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmenia.app.R;
import com.pelmenia.app.adapter.PopupAdapter;
import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.api.GuanaiApi;
import com.pelmenia.app.model.card.ReturnObject;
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
import com.pelmenia.app.util.ViewUtils;
import com.pelmenia.base.BaseActivity;
import com.pelmenia.base.HeaderLayout;
import com.pelmenia.base.pelmenia.base.refreshlayout.RefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 体检列表页
 */
public class PhysicalCenterListActivity extends BaseActivity implements View.OnClickListener {
    static final String logTag = PhysicalCenterListActivity.class.getSimpleName();

    //定位参数
    private String longitude;
    /**
     * Coordinates read from preferences in initArguments; they are empty strings when nothing is
     * saved and go unchanged into every search form.
     */
    private String latitude;

    // 标题
    private String title;
    /**
     * Set from the keyword extra; when it is true loadData shows the filter bar, and otherwise it
     * hides it.
     */
    private boolean keywordSearch;

    private HeaderLayout header;
    RefreshLayout refreshLayout = null;
    private ListView storeList = null;
    private RelativeLayout typeLayout = null;
    private RelativeLayout areaLayout = null;
    ProgressBar progressBar = null;
    private FrameLayout exceptionLayout = null;
    private TextView exceptionHint = null;
    TextView typeText;
    TextView areaText;
    /**
     * The level sent with every store search; it starts as "2" and is package-visible to the
     * helper classes.
     */
    String level = "2";
    /**
     * The popup marks as selected the entry equal to selectedType or selectedArea, depending on
     * which filter it shows.
     */
    String selectedType = "";
    private LinearLayout filterLayout;

    ArrayList<ProductFilter> categories;

    PopupWindow popupWindow;
    private ListView popupList;
    private PopupAdapter popupAdapter;

    /**
     * This list backs the popup and is cleared and refilled every time the popup is shown.
     */
    List<String> popupItems = new ArrayList<>();
    /**
     * Holds names from the cached area list and is used only to look up the city id; the area
     * entries in the popup come from areaOptions instead.
     */
    List<String> areaNames = new ArrayList<>();


    List<ReturnObject> returnList;
    PhysicalCenterAdapter storeAdapter;
    String chooseType = "1";
    int typeIndex;
    int areaIndex;

    /**
     * pageIndex starts at 1 and pageSize at 20. loadFirstPage always asks for page 1, and
     * loadStores takes the page as an argument.
     */
    int pageIndex = 1;
    int loadCount = 0;
    int pageSize = 20;


    /**
     * One callback object serves both loadFirstPage and loadStores, so responses for the first
     * page and for later pages arrive at the same handler.
     */
    ApiCallback<BizResultOfHealthCheckupStore> storeCallback = new StoreListHandler(this);

    private LinearLayout bannerLayout;
    private View filterAnchor;
    //区域筛选项
    private BizResultOfArea areaResult;
    private String cityName;
    String cityId;
    String productGroupId;
    String selectedCityId;
    String selectedArea = "";

    /**
     * Maps area and type names to their ids. Both the cached area load and saveAreas write
     * areaIds, so when a name appears twice the last id written wins.
     */
    Map<String, String> areaIds = new HashMap<>();
    Map<String, String> typeIds = new HashMap<>();

    private View popupView;
    List<HealthCheckupStore> stores = new ArrayList<>();
    List<String> areaOptions = new ArrayList<>();
    List<String> typeOptions = new ArrayList<>();

    @Override
    public void initArguments() {
        //获取城市参数信息
        cityName = PreferenceUtil.getString("cityname", "defaltname");
        longitude = PreferenceUtil.getString("Longitude", "");
        latitude = PreferenceUtil.getString("Latitude", "");

        setContentView(R.layout.activity_physical_center);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("体检列表"); // 手动统计页面
        MobclickAgent.onEvent(this, "page_bodyck_list");
        MobclickAgent.onResume(this); // 统计时长
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("体检列表");
        MobclickAgent.onPause(this);
    }

    @Override
    public void initViews() {
        // 获取页面入参
        Intent intent = getIntent();
        if (intent != null) {
            title = intent.getStringExtra("title");
            keywordSearch = intent.getBooleanExtra("keyword", false);
        }
    }

    @Override
    public void initListeners() {
        header = (HeaderLayout) findViewById(R.id.header_title);
        popupView = getLayoutInflater().inflate(R.layout.layout_poupuwindow, null);
        popupList = (ListView) popupView.findViewById(R.id.popu_list);
        filterAnchor = findViewById(R.id.view);

        progressBar = (ProgressBar) findViewById(R.id.app_progressbar);
        storeList = (ListView) findViewById(R.id.listview);

        bannerLayout = (LinearLayout) findViewById(R.id.banner);
        bannerLayout.setLayoutParams(CommonUtils.fullWidthParams(this, 0.18));
        typeLayout = (RelativeLayout) findViewById(R.id.rlayout_choose_type);
        areaLayout = (RelativeLayout) findViewById(R.id.rlayout_choose_area);
        refreshLayout = (RefreshLayout) findViewById(R.id.swipe_layout);

        typeLayout = (RelativeLayout) findViewById(R.id.rlayout_choose_type);
        areaLayout = (RelativeLayout) findViewById(R.id.rlayout_choose_area);
        exceptionLayout = (FrameLayout) findViewById(R.id.exception_layout);
        exceptionHint = (TextView) findViewById(R.id.exception_no_data_hint_tv);
        typeText = (TextView) findViewById(R.id.choose_type_tv);
        areaText = (TextView) findViewById(R.id.choose_area_tv);
        // Load-more is switched off on the refresh layout here, even though initViewData attaches
        // a load listener later.
        refreshLayout.setAllowLoad(false);

        filterLayout = (LinearLayout) findViewById(R.id.linearLayout);
    }

    /**
     * 读取数据
     */
    @Override
    public void loadData() {
        if (!TextUtils.isEmpty(title)) {
            header.setMidText(title);
        }
        if(keywordSearch){
            ViewUtils.show(filterLayout);
        }else{
            ViewUtils.hide(filterLayout);
        }

        //加载区域信息
        areaResult = CacheUtils.load(BizResultOfArea.class);
        // For example, cached areas [A with id 5, B with id 7] and a saved city B give cityId 7. A
        // name not in the list, or no cached list at all, gives "38". selectedCityId then starts
        // equal to cityId.
        if (areaResult != null) {
            for (Area ar : areaResult.getAreaList()) {
                areaNames.add(ar.getAreaName());
                areaIds.put(ar.getAreaName(), ar.getId());
            }
            if (areaNames.contains(cityName)) {
                cityId = areaIds.get(cityName);
            } else {
                cityId = "38";
            }
        } else {
            cityId = "38";
        }
        selectedCityId = cityId;

        //读取卡种
        GuanaiApi.loadProductGroups(new CardListHandler(this));
        //读取区域
        GuanaiApi.listAreasByParent(cityId, "3", new AreaHandler(this));

        stores = new ArrayList<>();
        storeAdapter = new PhysicalCenterAdapter(this, stores,2);
        storeList.setAdapter(storeAdapter);
        storeAdapter.notifyDataSetChanged();

        loadFirstPage();
    }

    /**
     * Appends each area's name to the popup options and maps that name to its id. Nothing clears
     * areaOptions first, so a second call appends the same names again.
     */
    void saveAreas(BizResultOfArea result) {
        for (int i = 0; i < result.getAreaList().size(); i++) {
            areaOptions.add(result.getAreaList().get(i).getAreaName());
            areaIds.put(result.getAreaList().get(i).getAreaName(), result.getAreaList().get(i).getId());
        }
    }

    @Override
    public void initViewData() {
        typeLayout.setOnClickListener(this);
        areaLayout.setOnClickListener(this);
        bannerLayout.setOnClickListener(this);
        header.setOnLeftImageViewClickListener(new BackCallback(this));
        storeList.setOnItemClickListener(new ListItemClickListener(this));

        refreshLayout.setOnRefreshListener(new ListRefreshListener(this));
        refreshLayout.setOnLoadListener(new ListLoadListener(this));
    }

    @Override
    public void onClick(View v) {
        // The type and area popups share one anchor view. The int passed in tells the popup and
        // its item listener which filter is being chosen: 1 for type, 2 for area.
        switch (v.getId()) {
            case R.id.rlayout_choose_type:
                showFilterPopup(typeOptions, filterAnchor, 1);
                break;
            case R.id.rlayout_choose_area:
                showFilterPopup(areaOptions, filterAnchor,2);
                break;
            case R.id.banner:
                CommonUtils.startActivity(this, PhysicalCardLogInActivity.class, null);
                break;
        }
    }

    /**
     * 显示条目筛选框
     *
     * @param items      筛选项
     * @param filterType 筛选类型 1：种类 2：地区
     */
    private void showFilterPopup(List<String> items, View anchor, final int filterType) {
        // Any open popup is dismissed before a new one is built, so at most one is on screen at a
        // time.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        popupItems.clear();
        // "全部" (all) always sits at position 0, so option i from items appears at popup position i
        // + 1. For example, areas [A, B] give [全部, A, B], and B is at position 2.
        popupItems.add("全部");
        popupItems.addAll(items);
        popupAdapter = new PopupAdapter(this, popupItems);
        if (filterType == 1) {
            popupAdapter.setSelectedItem(selectedType);
        } else {
            popupAdapter.setSelectedItem(selectedArea);
        }
        popupList.setAdapter(popupAdapter);
        // The window fills the screen, is focusable, does not enable outside touches, and drops
        // down below the anchor. The item listener attached after it is shown replaces the one set
        // on the previous call.
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        //绘制背景
        ColorDrawable cd = new ColorDrawable(99000000);
        popupWindow.setBackgroundDrawable(cd);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.showAsDropDown(anchor);

        //创建事件
        popupList.setOnItemClickListener(new ListFilterItemClickListener(this,filterType));

    }

    /**
     * Builds the same form as loadFirstPage but with the given page number, so loadStores(2) asks
     * for the second page of the current filters. It does not touch the progress bar or the
     * pageIndex field.
     */
    public void loadStores(int pageIndex) {
        HealthCheckupStoreForm form = new HealthCheckupStoreForm();
        form.setLatitude(latitude);
        form.setLongitude(longitude);
        form.setProductGroupId(productGroupId);
        form.setCityId(cityId);
        // 设置分页
        form.setPageIndex(pageIndex);
        form.setLevel(level);

        GuanaiApi.searchHealthCheckupStores(form, storeCallback);

    }

    /**
     * 首次加载
     */
    public void loadFirstPage() {
        // 创建查询参数对象
        HealthCheckupStoreForm form = new HealthCheckupStoreForm();
        form.setLatitude(latitude);
        form.setLongitude(longitude);
        form.setProductGroupId(productGroupId);
        // 设置分页
        form.setPageIndex(1);
        form.setCityId(cityId);

        form.setLevel(level);

        GuanaiApi.searchHealthCheckupStores(form, storeCallback);

        progressBar.setVisibility(View.VISIBLE);

    }

    /**
     * 显示异常信息
     */
    final void showException(boolean show, String msg) {
        // Showing the layout sets the message; hiding it uses GONE and also clears the hint text.
        if (show) {
            exceptionLayout.setVisibility(View.VISIBLE);
            exceptionHint.setText(msg);
        } else {
            exceptionLayout.setVisibility(View.GONE);
            exceptionHint.setText("");
        }
    }

    /**
     * The level parameter shadows the field of the same name. requestCode is passed into
     * CategoryDropdownHandler along with this activity, so the handler has it when the response
     * arrives.
     */
    final void queryStores(String id, String type, String level, String name, int requestCode) {
        GuanaiApi.listEffectiveLocations(id, type, level, name, new CategoryDropdownHandler(this,requestCode));
    }
}
