/*
 * Builds the home tab from a pull-to-refresh list whose single header view holds the banner
 * carousel, category grid, shortcut buttons, recommended products, nearby organizations and
 * floors. The list body itself is an empty adapter. onStart calls loadCity, which resolves the
 * shown city to an id and calls loadData on the first start or after setCityName. loadData draws
 * cached home data at once and requests fresh data; IndexDataCallback then caches the result and
 * redraws it through showIndex. The lists categoryButtons, products, companies and bannerList are
 * shared with this package's listener classes, which index them by tapped position.
 */
package com.pelmenia.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmenia.app.AppConfig;
import com.pelmenia.app.GuanaiApp;
import com.pelmenia.app.R;
import com.pelmenia.app.adapter.BrandAdapter;
import com.pelmenia.app.adapter.CommodityAdapter;
import com.pelmenia.app.adapter.FloorAdapter;
import com.pelmenia.app.adapter.OrganizationAdapter;
import com.pelmenia.app.api.GuanaiApi;
import com.pelmenia.app.model.banner.AdBanner;
import com.pelmenia.app.model.banner.Banner;
import com.pelmenia.app.model.banner.BannerItem;
import com.pelmenia.app.model.home.ButtonInfoList;
import com.pelmenia.app.model.org.Area;
import com.pelmenia.app.model.org.BizResultOfArea;
import com.pelmenia.app.model.product.BizResucltofIndex;
import com.pelmenia.app.model.product.Commodity;
import com.pelmenia.app.model.product.MerchantOrganization;
import com.pelmenia.app.module.IntentNavigator;
import com.pelmenia.app.module.SpecialInspection.SpecialInspectionActivity;
import com.pelmenia.app.module.SpecialInspection.SpecialInspectionGroupActivity;
import com.pelmenia.app.module.entry.OrganizationEntryActivity;
import com.pelmenia.app.module.entry.RecommendEntryActivity;
import com.pelmenia.app.module.physicalcard.PhysicalCardIntoduceAcitivity;
import com.pelmenia.app.module.physicalcenter.PhysicalCenterAndBookingActivity;
import com.pelmenia.app.module.search.CategoryIndexActivity;
import com.pelmenia.app.module.store.EmptyAdapter;
import com.pelmenia.app.module.webview.BannerWebView;
import com.pelmenia.app.ui.MainActivity;
import com.pelmenia.app.util.CacheUtils;
import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.app.util.LogUtils;
import com.pelmenia.app.util.PreferenceUtil;
import com.pelmenia.app.util.SessionManager;
import com.pelmenia.app.util.ViewUtils;
import com.pelmenia.base.BaseFragment;
import com.pelmenia.base.DoubleClickGuard;
import com.pelmenia.base.view.FxdGridView;
import com.pelmenia.base.view.MyListView;
import com.pelmenia.base.view.PullRefreshListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页fragment
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Carries all visible home content and is added to refreshListView as a non-selectable header.
     */
    private  View headerView=null;
    /**
     * Package-visible so IndexDataCallback can end the refresh state when a request finishes.
     */
    PullRefreshListView refreshListView =null;

	/** 头部的轮播条 */
	private AdBanner banner;

	private MyListView recommendList, nearList;
	private TextView orderPhysicalButton, specialCheckButton;
    private ImageView enjoyCardButton;
    private TextView materialCardButton, teethCardButton;

	private RelativeLayout searchButton,titleBanner;
	/**
	 * Package-visible so DataChangeListener can redraw it when the session reports type 0.
	 */
	CommodityAdapter productAdapter;
	OrganizationAdapter companyAdapter;
	private BrandAdapter categoryAdapter;
	private FxdGridView categoryGrid;

	private TextView cityNameView, moreNearButton, recommendMoreButton;

	/** 商品列表，组织机构列表 */
	private LinearLayout nearLinear, recommendLinear, indexLayout;
	/**
	 * Backing list of categoryAdapter. It is refilled in place so the adapter built in initView
	 * keeps seeing the same list object.
	 */
	List<ButtonInfoList> categoryButtons = new ArrayList<ButtonInfoList>();
	private MyListView floorList;
	/**
	 * Backing list of productAdapter, read by position in RecommendItemClickListener.
	 */
	List<Commodity> products = new ArrayList<Commodity>();
	/**
	 * Backing list of companyAdapter, read by position in NearItemClickListener.
	 */
	List<MerchantOrganization> companies = new ArrayList<MerchantOrganization>();
	/**
	 * Assigned only in showIndex, and only from a banner list with items, so it stays null until
	 * the first banner data arrives.
	 */
	List<Banner> bannerList;
	/**
	 * The area list most recently read from the cache in loadCity.
	 */
	private BizResultOfArea areaResult;
	/** 当前显示的城市名 */
	private String currentCity;
    /**
     * City id sent with the home request. It starts at "38" and is replaced in loadCity when the
     * shown city matches a cached area name.
     */
    private String cityId = "38";
	/**
	 * Kept in a field so onDestroyView can unregister the same instance that initListener
	 * registered.
	 */
	private final DataChangeListener dataChangeListener = new DataChangeListener(this);
	/**
	 * Set to 1 by setCityName and reset to 0 by loadData. loadCity reloads only when it is 1 or on
	 * the first start.
	 */
	int cityChanged = 0;
	/**
	 * True until the first loadCity. That call then loads data even though no city change was
	 * recorded.
	 */
	boolean firstLoad = true;
    /**
     * Area names gathered in loadCity. They are used to test whether the located city is one of
     * the served areas.
     */
    List<String> areaNames = new ArrayList<String>();

	// 标记点
	@SuppressWarnings("unused")
	private String tag = null;

	@Override
	public View setContentView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.activity_index_fragment, null);
	}

	@Override
	public void initView(View view) {
	    titleBanner= (RelativeLayout) view.findViewById(R.id.title_banner);
		//修改顶部位置
        cityNameView= (TextView) view.findViewById(R.id.city_name);
         // Shows the saved city name with its suffix stripped, or a fixed default string when none
         // is saved. loadCity appends a suffix back to this text to match cached area names.
         cityNameView.setText(CommonUtils.stripCitySuffix(PreferenceUtil.getString("cityname","\u4e0a\u6d77\u5e02")));

		refreshListView = (PullRefreshListView) view.findViewById(R.id.pull_listview);
		//下拉区域
		headerView=getActivity().getLayoutInflater().inflate(R.layout.public_header_index_content,null);
        // Added before initData sets the list's adapter, the order older Android versions require
        // for header views.
        refreshListView.addHeaderView(headerView,null,false);
         categoryGrid= (FxdGridView) headerView.findViewById(R.id.fxgridview);
        categoryAdapter = new BrandAdapter(fatherActivity, categoryButtons);
        categoryGrid.setAdapter(categoryAdapter);

		indexLayout = (LinearLayout) headerView.findViewById(R.id.linearLayout_index);
		indexLayout.setLayoutParams(CommonUtils.fullWidthParams(fatherActivity, 0.29));

		recommendList = (MyListView) headerView.findViewById(R.id.recoment_list);
		// The adapters wrap the field lists, so showIndex only needs to refill those lists and
		// call notifyDataSetChanged.
		productAdapter = new CommodityAdapter(fatherActivity, products);
		recommendList.setAdapter(productAdapter);

		nearList = (MyListView) headerView.findViewById(R.id.near_list);
		companyAdapter = new OrganizationAdapter(fatherActivity, companies);
		nearList.setAdapter(companyAdapter);

		orderPhysicalButton = (TextView)headerView.findViewById(R.id.order_physical);
		specialCheckButton = (TextView) headerView.findViewById(R.id.sepcial_check);
		materialCardButton = (TextView)headerView.findViewById(R.id.material_card);
		teethCardButton = (TextView)headerView.findViewById(R.id.teeth_card);
        enjoyCardButton= (ImageView) headerView.findViewById(R.id.enjoy_card_btn);
        // The search button and title bar are looked up in the fragment root, not the header view,
        // so they are not part of the scrolling list.
        searchButton=(RelativeLayout)view.findViewById(R.id.search_button);
		recommendMoreButton = (TextView) headerView.findViewById(R.id.recomman_more);
		moreNearButton = (TextView) headerView.findViewById(R.id.more_near);
		banner = (AdBanner) headerView.findViewById(R.id.banner);

		nearLinear = (LinearLayout) headerView.findViewById(R.id.near_linear);
		recommendLinear = (LinearLayout) headerView
				.findViewById(R.id.recomment_linear);

        floorList = (MyListView) headerView.findViewById(R.id.lv_floor);

	}

	@Override
	public void onResume() {
		super.onResume();
		// Page start here and page end in onPause bracket the time the home page is visible, under
		// the same page name.
		MobclickAgent.onPageStart("\u9996\u9875");
		MobclickAgent.onEvent(fatherActivity,"page_home");
	}

	@Override
	public void onStart() {
		super.onStart();
		// Runs on every start so the city currently in cityNameView is resolved again. The data
		// request itself happens only when cityChanged or firstLoad allow it.
		loadCity();
	}

	/**
	 * Looks the shown city's id up in the cached area list and keeps it under "38", then reloads
	 * the data when the city has changed or on the first start.
	 */
	void loadCity() {
		// Adds back the suffix that initView and setCityName strip, so the text can be compared
		// with the full area names in the cache.
		currentCity = cityNameView.getText().toString()+"\u5e02";
		areaResult = CacheUtils.load(BizResultOfArea.class);
		// areaNames is appended to on every start. If no area matches, cityId keeps the value it
		// already had, "38" at first. A missing cache falls back to "38".
		if (areaResult != null && areaResult.getAreaList() != null) {
			for (int i = 0; i < areaResult.getAreaList().size(); i++) {

				String areaName = areaResult.getAreaList().get(i).getAreaName();
                areaNames.add(areaName);
				// When several areas share the name, the last match in the list wins.
				if (currentCity.equals(areaName)) {

					cityId = areaResult.getAreaList().get(i).getId();
				}

			}

		} else {
			cityId = "38";
		}

		// 定位城市不在所请求的城市中且当前城市为默认的上海时，在首页提示用户
		if (!"default".equals(PreferenceUtil.getString("locationcity", "default"))
				&& "\u4e0a\u6d77\u5e02".equals(PreferenceUtil.getString("cityname", ""))
                && !areaNames.contains(PreferenceUtil.getString("locationcity",""))) {
			// Because areaNames also holds names gathered on earlier starts, the membership test
			// covers every area seen so far. The toast appears only while MainActivity.currentTab
			// is 0.
			if (MainActivity.currentTab == 0)
				CommonUtils.showToast(fatherActivity, getString(R.string.city_tip));
		}

        if (LogUtils.isDebug()) {LogUtils.debug("TAG", "cityid:" + cityId + "currentCityName" + PreferenceUtil.getString("locationcity", "")); }

        // The resolved id is saved on every call, whether or not a reload follows.
        PreferenceUtil.putString("38", cityId);

		// Example: setCityName sets cityChanged to 1, so this call loads and loadData resets it to
		// 0. The next onStart with the same city then saves the id again but skips the request.
		if (cityChanged == 1 || firstLoad) {
			firstLoad = false;
			loadData();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("\u9996\u9875");
	}

	@Override
	public void onClick(View arg0) {
		// The URL branches offer their link to IntentNavigator first and open BannerWebView only
		// when it returns false.
		switch (arg0.getId()) {
		case R.id.search_button:
			CommonUtils.startActivity(fatherActivity,
					CategoryIndexActivity.class, null);
			Map<String, String> map = new HashMap<String, String>();
			map.put("type", "fenlei");
			MobclickAgent.onEventValue(fatherActivity,
					"click_home_icon", map, 1);
			break;
		case R.id.title_banner:
            if(clickThrottle.isFastClick())
            refreshListView.smoothScrollToPosition(0);
			break;
		case R.id.enjoy_card_btn:
			MobclickAgent.onEvent(fatherActivity, "click_home_intro");
			if (!IntentNavigator.handleUrl(fatherActivity,
					AppConfig.cardSpecialUrl, null)) {
				Intent bannerwebview = new Intent(fatherActivity,
						BannerWebView.class);
				bannerwebview.putExtra("bannerUrl", AppConfig.cardSpecialUrl);
				fatherActivity.startActivity(bannerwebview);
			}
			break;
		case R.id.order_physical:
			CommonUtils.startActivity(fatherActivity,
					PhysicalCenterAndBookingActivity.class, null);
			Map<String, String> map3 = new HashMap<String, String>();
			map3.put("type", "yuyuetijian");
			MobclickAgent.onEventValue(fatherActivity,
					"click_home_icon", map3, 1);
			break;
		case R.id.sepcial_check:
			// When the switch equals "1", the group screen opens and the click is logged. Any
			// other value opens the single inspection screen with no event.
			if (AppConfig.specialCheckGroupSwitch.equals("1")) {
				CommonUtils.startActivity(fatherActivity,
						SpecialInspectionGroupActivity.class, null);
				Map<String, String> map2 = new HashMap<String, String>();
				map2.put("type", "zhuanxiangjiancha");
				MobclickAgent.onEventValue(fatherActivity,
						"click_home_icon", map2, 1);
			} else {
				Intent intent = new Intent(fatherActivity,
						SpecialInspectionActivity.class);
				CommonUtils.startIntent(fatherActivity, intent, null);
			}
			break;
		case R.id.material_card:
			CommonUtils.startActivity(fatherActivity,
					PhysicalCardIntoduceAcitivity.class, null);
			Map<String, String> map4 = new HashMap<String, String>();
			map4.put("type", "shitika");
			MobclickAgent.onEventValue(fatherActivity,
					"click_home_icon", map4, 1);
			break;
		case R.id.teeth_card:
			if (!IntentNavigator.handleUrl(fatherActivity,
					AppConfig.institutionUrl, null)) {
				Intent bannerwebview = new Intent(fatherActivity,
						BannerWebView.class);
				bannerwebview.putExtra("bannerUrl", AppConfig.institutionUrl);
				fatherActivity.startActivity(bannerwebview);
			}
			break;
		// The two "more" buttons log the same events as taps on rows of their lists in
		// NearItemClickListener and RecommendItemClickListener.
		case R.id.more_near:
			MobclickAgent.onEventValue(fatherActivity,
					"click_home_floor4", null, 1);
			CommonUtils.startActivity(fatherActivity,
					OrganizationEntryActivity.class, null);
			break;
		case R.id.recomman_more:
			MobclickAgent.onEventValue(fatherActivity,
					"click_home_floor3", null, 1);
			CommonUtils.startActivity(fatherActivity,
					RecommendEntryActivity.class, null);
			break;
		default:
			break;
		}
	}

	final void loadData() {
		// Cleared first so later loadCity calls do not request again until setCityName marks a new
		// change.
		cityChanged = 0;

		// Cached data is drawn before the request, so the page is filled while the network call
		// runs.
		if (CacheUtils.load("IndexData", BizResucltofIndex.class) != null) {
			BizResucltofIndex cached = CacheUtils.load("IndexData", BizResucltofIndex.class);
			showIndex(cached);
		}
		// A logged-in user is sent with getUserId2; otherwise the saved "user_id" preference is
		// sent, or an empty string when none is stored. Longitude and latitude come from
		// preferences and are empty strings when not saved.
		GuanaiApi.loadHomePage(cityId, GuanaiApp.getInstance()
				.isLoggedIn() ? GuanaiApp.getInstance().getUserId2()
				: PreferenceUtil.getString("user_id", "") ,
				"1",
                PreferenceUtil.getString("Longitude", ""),
                PreferenceUtil.getString("Latitude", ""),
                "5", new IndexDataCallback(this));
	}

    /**
     * Called with cached data by loadData and with fresh data by IndexDataCallback. Banners and
     * categories change only when their lists have items, so an empty response leaves the previous
     * ones in place. Products and organizations are instead hidden when their lists are empty.
     */
    void showIndex(BizResucltofIndex index) {
        if (index.getBannerList() != null
                && CommonUtils.hasItems(index.getBannerList())) {
            bannerList = index.getBannerList();
            List<BannerItem> data = new ArrayList<BannerItem>();
            for (int i = 0; i < index.getBannerList().size(); i++) {
                BannerItem bannerItem = new BannerItem();
                bannerItem.setImgUrl(index.getBannerList().get(i).getIcon());
                data.add(bannerItem);
            }

            // With one slide, both the indicator and auto scroll are turned off. With several,
            // only the indicator is turned on and auto scroll keeps its current setting.
            if (index.getBannerList().size() == 1) {
                //当请求后长度为1时，设置banner滚动动画为false
                banner.setIndicatorShow(false);
                banner.setAutoScrollEnable(false);
            } else {
                banner.setIndicatorShow(true);
            }

            //设置banner轮播数据
            banner.setSource(data).startScroll();
        }

        if (index.getCategoryBtnList() != null && CommonUtils.hasItems(index.getCategoryBtnList())) {
            // Refilling in place keeps the adapter's list reference valid, so notifyDataSetChanged
            // is enough to show the new buttons.
            categoryButtons.clear();
            categoryButtons.addAll(index.getCategoryBtnList());
            categoryAdapter.notifyDataSetChanged();
        }
        if (index.getProductList() != null
                && CommonUtils.hasItems(index.getProductList())) {
            ViewUtils.show(recommendLinear);//Visible
            products.clear();
            products.addAll(index.getProductList());
            productAdapter.notifyDataSetChanged();
        } else {
            ViewUtils.hide(recommendLinear);//Gone
        }
        if (index.getCompanyList() != null
                && CommonUtils.hasItems(index.getCompanyList())) {
            ViewUtils.show(nearLinear);//Visible
            companies.clear();
            companies.addAll(index.getCompanyList());
            companyAdapter.notifyDataSetChanged();
        } else {
            ViewUtils.hide(nearLinear);//Gone
        }
        new ArrayList<>();
        // The floor list gets a new adapter on each call, built from whatever getFloorList
        // returns, with no item check.
        FloorAdapter floorAdapter=new FloorAdapter(index.getFloorList(),getActivity());
        floorList.setAdapter(floorAdapter);

    }

	@Override
	public void initData() {
		// The list body is empty; all home content sits in the header view added in initView.
		refreshListView.setAdapter(new EmptyAdapter());
	}

	/**
	 * Guards the title bar tap in onClick, which scrolls the list back to the top.
	 */
	private DoubleClickGuard clickThrottle=new DoubleClickGuard();

	@Override
	public void initListener() {
        // All buttons share onClick, which tells them apart by view id.
        titleBanner.setOnClickListener(this);
		recommendMoreButton.setOnClickListener(this);
		moreNearButton.setOnClickListener(this);
		orderPhysicalButton.setOnClickListener(this);
        enjoyCardButton.setOnClickListener(this);
		materialCardButton.setOnClickListener(this);
		teethCardButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
		specialCheckButton.setOnClickListener(this);
		// Each listener object holds this fragment and reads its package-visible fields only when
		// an event fires.
		banner.setOnItemClickL(new BannerClickListener(this));
        refreshListView.setOnRefreshListener(new RefreshListener(this));
		recommendList
				.setOnItemClickListener(new RecommendItemClickListener(this));
		nearList.setOnItemClickListener(new NearItemClickListener(this));
		categoryGrid.setOnItemClickListener(new CategoryItemClickListener(this));
       // Registered with a singleton, so the listener keeps a reference to this fragment until
       // onDestroyView unregisters it.
       SessionManager.getInstance().registerListener(dataChangeListener);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Undoes the registration made in initListener so the session manager stops calling back
		// into this fragment after its views are gone.
		SessionManager.getInstance().unregisterListener(dataChangeListener);
	}

	/**
	 * Marks the city as changed and, once the fragment is added, looks its id up and reloads the
	 * data at once; otherwise the first onStart does.
	 */
	public void setCityName(String cityName) {
        if (LogUtils.isDebug()){
            LogUtils.debug("TAG", "cityname:" + cityName);
        }
        // Needs cityNameView, so this must not be called before initView has run.
        cityNameView.setText(CommonUtils.stripCitySuffix(cityName));
		cityChanged = 1;
		// When the fragment is not added, loadCity is skipped here. The next onStart runs it, sees
		// cityChanged at 1 and reloads.
		if (isAdded()) {
			loadCity();
		}
	}

}
