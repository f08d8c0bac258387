/*
 * Shows a paged, filterable list of special inspection products, with a type filter and an area
 * filter that are both picked from one shared popup. The BaseActivity hooks read an optional
 * ButtonInfoList extra, bind views, start the first requests and attach this package's listener
 * classes. Those listeners act directly on the activity's package-private fields. Callbacks refill
 * the name-to-id maps and name lists the popups show, and a popup pick updates linkId, categoryId
 * and filterType, then reloads products from page 1.
 */
package com.pelmenia.app.module.SpecialInspection;

import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmenia.app.R;
import com.pelmenia.app.adapter.CommodityAdapter;
import com.pelmenia.app.adapter.PopupAdapter;
import com.pelmenia.app.api.GuanaiApi;
import com.pelmenia.app.model.home.ButtonInfoList;
import com.pelmenia.app.model.product.Commodity;
import com.pelmenia.app.model.product.ProductArea;
import com.pelmenia.app.model.product.ProductFilter;
import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.app.util.PreferenceUtil;
import com.pelmenia.app.util.ViewUtils;
import com.pelmenia.base.BaseActivity;
import com.pelmenia.base.DoubleClickGuard;
import com.pelmenia.base.view.PullRefreshListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpecialInspectionActivity extends BaseActivity {

	/**
	 * Button passed in by the launching screen; when present, it preselects a type and its link
	 * id.
	 */
	private ButtonInfoList buttonInfo;

	/**
	 * Tip banner: shown at setup unless CommonUtils.tipStatus is 1, hidden by
	 * CloseTipClickListener and shown again by HideTipHandler.
	 */
	RelativeLayout tipLayout;
	PullRefreshListView pullListView;
	private TextView knownMoreText;
	private ImageView closeTipButton;

	private TextView titleText;
	ImageView backButton;

	RelativeLayout rootLayout;

	/**
	 * 选择的类别的RelativeLayout
	 */
	RelativeLayout chooseTypeLayout;
	/**
	 * 选择的区域的RelativeLayout
	 */
	RelativeLayout chooseAreaLayout;
	/** 选择类别的TextView **/
	TextView chooseTypeText;
	/**
	 * 选择区域的TextView
	 */
	TextView chooseAreaText;

	/**
	 * Raw lists stored by the callbacks; the popups read the derived name lists and maps instead.
	 */
	List<ButtonInfoList> buttonInfos;
	List<ProductArea> areas;
	ArrayList<ProductFilter> categories;
	/**
	 * Shown in place of the product list when the first page comes back empty.
	 */
	FrameLayout exceptionLayout;

	private View popupView;
	/** 弹出框 */
	PopupWindow popupWindow;
	/** 弹出popupListView */
	private ListView popupListView;
	/** 弹出列表的Adapter */
	private PopupAdapter popupAdapter;
	/** ProgressBar，显示请求数据中 */
	ProgressBar progressBar;

	/**
	 * Sort order sent with every filter-option request; nothing here changes it from 2.
	 */
	String sortType = "2";
	private List<ButtonInfoList> buttonInfoList = new ArrayList<ButtonInfoList>();

	/**
	 * Backs the CommodityAdapter. ProductListCallback replaces its contents on page 1 and appends
	 * on later pages, and RefreshListener clears it.
	 */
	List<Commodity> commodities = new ArrayList<Commodity>();
	/**
	 * Last page requested. LoadMoreListener increments it, and ProductListCallback steps it back
	 * when a page is empty or fails.
	 */
	int pageIndex = 1;
	DoubleClickGuard clickGuard = new DoubleClickGuard();
	CommodityAdapter adapter;

	@Override
	public void initArguments() {
		// initListeners finds its views in this layout, so the layout has to be set first.
		setContentView(R.layout.activity_inspection_layout);
	}

	@Override
	public void initListeners() {
		titleText = (TextView) findViewById(R.id.titleCenterView);
		pullListView = (PullRefreshListView) findViewById(R.id.pull_listview);
		tipLayout = (RelativeLayout) findViewById(R.id.rel_tip);
		knownMoreText = (TextView) findViewById(R.id.kown_more);
		knownMoreText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		knownMoreText.getPaint().setAntiAlias(true);
		chooseTypeLayout = (RelativeLayout) findViewById(R.id.rlayout_choose_type);
		chooseAreaLayout = (RelativeLayout) findViewById(R.id.rlayout_choose_area);
		chooseTypeText = (TextView) findViewById(R.id.choose_type_tv);
		chooseAreaText = (TextView) findViewById(R.id.choose_area_tv);

		// The popup content is inflated once and reused by every PopupWindow that showPopup
		// creates.
		popupView = getLayoutInflater().inflate(R.layout.layout_poupuwindow,
				null);
		popupListView = (ListView) popupView.findViewById(R.id.popu_list);
		closeTipButton = (ImageView) findViewById(R.id.iv_close_hint);
		CommonUtils.underline(knownMoreText);

		// Shows the tip unless the shared status equals 1.
		if (CommonUtils.tipStatus != 1) {
			ViewUtils.show(tipLayout);
		}

		rootLayout = findView(R.id.relative_root);
		progressBar = (ProgressBar) findViewById(R.id.app_progressbar);
		exceptionLayout = (FrameLayout) findViewById(R.id.exception_layout);
		backButton = findView(R.id.titleLeftView);
	}

	/**
	 * Type link id sent with each product request; an empty string stands for all types.
	 */
	String linkId = "";
	private String areaId = "";
	private String keyword = "";

	@Override
	public void loadData() {
		// Both ids start from the saved preference, with 38 as the default; defaultCategoryId is
		// what picking all areas restores.
		categoryId = PreferenceUtil.getString("38", "38", this);
		defaultCategoryId = PreferenceUtil.getString("38", "38", this);
		// The adapter holds the commodities list itself, so callbacks change that list in place
		// and call notifyDataSetChanged instead of replacing it.
		adapter = new CommodityAdapter(context, commodities);
		pullListView.setAdapter(adapter);
		// With a preselected button, the type is fixed to it and filter options are fetched in
		// mode 0, which rebuilds the area list. Without one, areas come from the area product
		// request.
		if (buttonInfo != null) {
			linkId = buttonInfo.getLinkId();
			chooseTypeText.setText(buttonInfo.getButtonName());
			selectedTypeName = buttonInfo.getButtonName();
			loadFilterOptions(PreferenceUtil.getString("38", "38", this), "2", sortType, linkId, ALL_TYPE);
		} else {
			GuanaiApi.listAreaProducts(
					PreferenceUtil.getString("user_jid", "", this),
					PreferenceUtil.getString("38", "38", this), linkId, areaId,
					keyword, new ProductAreaCallback(this));

		}
		// The first product page and the category buttons are requested next. The button callback
		// refills typeNames for the type popup whichever branch ran above.
		loadProducts(linkId, 1);
		GuanaiApi.loadButtonsTypeFour(new ButtonInfoCallback(this));
	}

	@Override
	public void initViewData() {

		// Each listener holds this activity and works on its fields directly.
		rootLayout.setOnClickListener(new ScrollTopClickListener(this));

		backButton.setOnClickListener(new BackClickListener(this));

		knownMoreText.setOnClickListener(new UserFlagClickListener(this));

		closeTipButton.setOnClickListener(new CloseTipClickListener(this));

		chooseTypeLayout.setOnClickListener(new TypeFilterClickListener(this));

		chooseAreaLayout.setOnClickListener(new AreaFilterClickListener(this));

		// Load-more and pull-to-refresh both go through loadProducts with the current linkId.
		pullListView.setOnLoadListener(new LoadMoreListener(this));

		pullListView.setOnRefreshListener(new RefreshListener(this));

		pullListView.setOnItemClickListener(new CommodityClickListener(this));
	}

	String categoryId = "38";
	/** 用户Flag提示 */
	Handler handler = new HideTipHandler(this);
	/**
	 * Popup modes: 0 is the type popup and 1 is the area popup. ProductCategoryCallback reads mode
	 * 0 as a request to rebuild the areas.
	 */
	private final int ALL_TYPE = 0;
	private final int AREA_TYPE = 1;

	/**
	 * 请求商品列表数据
	 * 
	 * @param linkId
	 *            类别的linkId
	 * @param currentPage
	 *            请求的页码
	 */
	final void loadProducts(String linkId, int currentPage) {
		// The spinner is hidden again in ProductListCallback.onFinish.
		progressBar.setVisibility(View.VISIBLE);
		// Sends the current categoryId and filterType with the given link id and page, plus the
		// saved longitude and latitude. The callback gets the page so it can tell replacing from
		// appending.
		GuanaiApi.listServiceProducts("", categoryId, filterType, linkId, "",
				PreferenceUtil.getString("Longitude", ""),
				PreferenceUtil.getString("Latitude", ""), currentPage, 1,

				new ProductListCallback(this, currentPage));
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reports page start, a page event and resume to Umeng analytics; onPause ends the same
		// page name.
		MobclickAgent.onPageStart("专项检查列表");
		MobclickAgent.onEvent(this, "page_specialck_list");
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("专项检查列表");
		MobclickAgent.onPause(this);
	}

	@Override
	public void initViews() {
		// Reads the optional button stored under the class's simple name; it stays null when the
		// launcher adds none, as OpenInspectionClickListener does.
		buttonInfo = (ButtonInfoList) getIntent().getSerializableExtra(
				ButtonInfoList.class.getSimpleName());
	}

	/** 所有区域信息 */
	Map<String, String> areaIdMap = new HashMap<String, String>();
	/** 所有类别信息 */
	Map<String, String> typeIdMap = new HashMap<String, String>();
	/**
	 * Name lists shown in the popups, filled alongside the maps. A popup position minus one
	 * indexes them because of the leading all row.
	 */
	List<String> areaNames = new ArrayList<String>();
	List<String> typeNames = new ArrayList<String>();
	/** 二级筛选时，传递给后台的数据 */
	String filterType = "2";
	/**
	 * Category id restored when all areas is picked; loadData sets it from the saved preference.
	 */
	String defaultCategoryId = "38";

	/**
	 * 显示弹出layout
	 * 
	 * @param items
	 *            弹出列表的的集合
	 * @param parent
	 *            弹出框相对于哪个控件来显示，当前为RelativeLayout chooseTypeLayout/
	 *            RelativeLayout chooseAreaLayout
	 * @param type
	 *            弹出界面的展示方式 0：全部类别（默认）1：全部区域
	 */
	List<String> popupItems = new ArrayList<String>();
	/**
	 * Labels of the current picks, used to highlight the matching popup row.
	 */
	String selectedAreaName = "";
	String selectedTypeName = "";

	/**
	 * Dismisses any popup that is showing, then builds a new one whose rows are a leading all
	 * entry followed by the given names, so row n maps to names item n-1. For example, with three
	 * area names the popup has four rows.
	 */
	final void showPopup(List<String> items, View parent, int type) {
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
		// popupItems is shared with PopupItemClickListener, which reads the picked row's label
		// from it.
		popupItems.clear();
		if (type == 0) {
			popupItems.add("全部");
		} else {
			popupItems.add("全部区域");
		}
		popupItems.addAll(items);
		popupAdapter = new PopupAdapter(this, popupItems, "");

		// 弹出列表显示时，判断当前所选的筛选条件
		if (type == 0) {
			popupAdapter.setSelectedItem(selectedTypeName);
		} else {
			popupAdapter.setSelectedItem(selectedAreaName);
		}
		popupListView.setAdapter(popupAdapter);
		// A full-size, focusable window that ignores outside touches, anchored below the selector
		// that was tapped.
		popupWindow = new PopupWindow(popupView, LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT);
		ColorDrawable cDrawable = new ColorDrawable(99000000);
		popupWindow.setBackgroundDrawable(cDrawable);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(false);
		popupWindow.showAsDropDown(parent);

		// The item listener carries the mode, so a pick updates the matching filter.
		popupListView.setOnItemClickListener(new PopupItemClickListener(this,
				type));
	}

	/**
	 * 请求筛选条件（区域/类别）数据
	 */
	final void loadFilterOptions(String categoryId,
			String filterType, String sortType, String linkId, int type) {
		// Fetches dropdown options; ProductCategoryCallback uses the mode to decide which map and
		// list to rebuild.
		GuanaiApi.listEffectiveLocations(categoryId, filterType, sortType,
				linkId, new ProductCategoryCallback(this, type));
	}

}
