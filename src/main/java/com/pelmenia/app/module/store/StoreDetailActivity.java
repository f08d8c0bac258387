/*
 * Shows one company's shop detail: a header with the shop, company, hours, distance and background
 * image, then either a list of detail images or an embedded web page, and a product list.
 * initArguments takes the shop id, company id and origin from a VIEW deep link or from extras.
 * initViews assembles the header inside the list view and ends by requesting the company detail
 * through StoreCompanyCallback. showCompany renders a CompanyBean and then requests the shop's
 * products, while onActivityResult merges a picked address into the stored bean and renders it
 * again. Page start and end are reported to Umeng analytics in onResume and onPause.
 */
package com.pelmenia.app.module.store;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmenia.app.AppConfig;
import com.pelmenia.app.GuanaiApp;
import com.pelmenia.app.R;
import com.pelmenia.app.adapter.ImageAdapter;
import com.pelmenia.app.api.GuanaiApi;
import com.pelmenia.app.model.ShareBean;
import com.pelmenia.app.model.store.AddressInfo;
import com.pelmenia.app.model.store.CompanyBean;
import com.pelmenia.app.model.store.CompanyBean.Resource;
import com.pelmenia.app.model.store.StoreProducts;
import com.pelmenia.app.module.IntentNavigator;
import com.pelmenia.app.module.ShareDialog;
import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.app.util.LogUtils;
import com.pelmenia.app.util.PreferenceUtil;
import com.pelmenia.app.util.ViewUtils;
import com.pelmenia.base.BaseActivity;
import com.pelmenia.base.HeaderLayout;
import com.pelmenia.base.view.MyListView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 门店详情
 */
public class StoreDetailActivity extends BaseActivity implements
		View.OnClickListener {
	static final String TAG = StoreDetailActivity.class.getSimpleName();

	/**
	 * Carries headerView as a non-selectable header, followed either by resourceAdapter's image
	 * rows or, for showType "1", by an EmptyAdapter with a WebView header.
	 */
	ListView listView = null;
	LinearLayout displayContainer;
	private View headerView = null;
	private ImageView headerBg = null;
	private TextView gradeText;
	private TextView addressText;
	TextView knowMore;
	private TextView logoNameText;
	private TextView businessHours;
	private TextView distanceText;

	private TextView storeName;
	private TextView storeNumber;
	private RelativeLayout addressLayout = null;
	private RelativeLayout institutionLayout; // 机构信息布局
	private LinearLayout displayLayout = null;
	private RelativeLayout emptyLayout = null;

	private ImageAdapter resourceAdapter;

	/**
	 * resourceAdapter holds this same list object, so showCompany clears and refills it in place
	 * and then calls notifyDataSetChanged.
	 */
	private List<Resource> detailResources = new ArrayList<Resource>();

	/**
	 * Created on the first showType "1" render and reused afterwards, so repeated showCompany
	 * calls add only one WebView header.
	 */
	private WebView introWebView = null;

	// 产品
	private MyListView productsListView = null;
	List<StoreProducts> products = new ArrayList<StoreProducts>();
	ProductAdapter productAdapter = null;

	String shopId;
	private String companyId;
	private String origin;

	private TextView albumCountText;
	private TextView videoCountText;

	protected DisplayImageOptions loadingOptions;
	protected DisplayImageOptions defaultOptions;

	private HeaderLayout headerLayout;
	/**
	 * Null until the first showCompany; onClick checks for it, and onActivityResult updates and
	 * re-renders it.
	 */
	CompanyBean companyBean;

	/**
	 * Whether the product list shows all items; the know_more view toggles it and the value is
	 * passed to productAdapter.
	 */
	private boolean expanded = false;

	public void initLayout() {
		setContentView(R.layout.activity_store_detail);

		loadingOptions = CommonUtils.buildImageOptions(R.drawable.normal_load);

		defaultOptions = CommonUtils.buildImageOptions(R.drawable.sy_image_phone);
	}

	@Override
	public void initArguments() {
		initLayout();
		Intent intent = getIntent();
		if (Intent.ACTION_VIEW.equals(intent.getAction())) {
			Uri uri = intent.getData();
			if (uri != null) {
				// The deep link uses the lowercase query key "shopid", unlike the "shopId" extra.
				// A VIEW intent without data leaves all three values null.
				shopId = uri
						.getQueryParameter("shopid");
				companyId = uri.getQueryParameter("companyId");
				origin = uri
						.getQueryParameter("origin");
			}
		} else {
			shopId = intent.getStringExtra("shopId");
			companyId = intent.getStringExtra("companyId");
			origin = intent.getStringExtra("origin");
		}

		// 记录打点来源
		if (CommonUtils.isNotEmpty(origin)) {
			// Only a non-empty origin replaces the app tag; otherwise the tag keeps its earlier
			// value.
			GuanaiApp.getInstance().setAppTag(origin);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("机构详情");
		MobclickAgent.onEvent(this, "page_allorg_detail");
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("机构详情");
		MobclickAgent.onPause(this);
	}

	@Override
	public void initViews() {
		headerLayout = (HeaderLayout) findViewById(R.id.header_title);

		listView = (ListView) findViewById(R.id.listview);
		headerView = getLayoutInflater().inflate(
				R.layout.public_header_store_detail, null);
		// Added before setAdapter, which older Android versions require for list headers; passing
		// false for isSelectable stops the header acting as a clickable row.
		listView.addHeaderView(headerView, null, false);
		headerBg = (ImageView) headerView.findViewById(R.id.iv_head_bg);
		addressLayout = (RelativeLayout) headerView
				.findViewById(R.id.rlayout_store_address);
		displayLayout = (LinearLayout) headerView
				.findViewById(R.id.layout_store_display_container);
		productsListView = (MyListView) headerView
				.findViewById(R.id.products_listview);
		knowMore = (TextView) headerView.findViewById(R.id.know_more);
		institutionLayout = (RelativeLayout) headerView
				.findViewById(R.id.institution_relayout);
		storeName = (TextView) headerView.findViewById(R.id.store_name_tv);
		storeNumber = (TextView) headerView.findViewById(R.id.store_number);
		businessHours = (TextView) headerView
				.findViewById(R.id.tv_store_business_hours);

		resourceAdapter = new ImageAdapter(this, detailResources);
		listView.setAdapter(resourceAdapter);

		displayContainer = (LinearLayout) headerView
				.findViewById(R.id.layout_store_display_container);

		gradeText = (TextView) headerView.findViewById(R.id.grade);
		addressText = (TextView) headerView
				.findViewById(R.id.tv_store_business_address);
		logoNameText = (TextView) headerView.findViewById(R.id.logo_near_name);
		distanceText = (TextView) headerView.findViewById(R.id.text_distance);
		albumCountText = (TextView) headerView.findViewById(R.id.xiangce_num);
		videoCountText = (TextView) headerView.findViewById(R.id.shipin_num);

		try {
			// Makes the header image one third of the screen width, so a 1080 px wide screen gives
			// a 360 px tall image. Any exception is printed and the height from the layout stays.
			ViewGroup.LayoutParams layoutParams = headerBg.getLayoutParams();
			int width = getWindowManager().getDefaultDisplay().getWidth();
			layoutParams.height = width / 3;
			headerBg.setLayoutParams(layoutParams);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// The adapter starts collapsed because expanded is still false here.
		productAdapter = new ProductAdapter(context, products, expanded);
		productsListView.setAdapter(productAdapter);

		// 加载机构详情
		loadCompanyDetail();
	}

	/**
	 * Called as the last step of initViews, so every header view exists before the request goes
	 * out. Either id may be null when neither the link nor the extras supplied it; both are sent
	 * as they are.
	 */
	private void loadCompanyDetail() {
		GuanaiApi.getCompanyDetail(
				PreferenceUtil.getString("38",
						"38"), shopId, companyId,
				new StoreCompanyCallback(this));
	}

	/**
	 * Also called from onActivityResult, so each step must cope with views already filled by an
	 * earlier render. It ends by requesting products for the current shopId, so a newly picked
	 * shop gets its own product list.
	 */
	void showCompany(CompanyBean companybean) {

		if (LogUtils.isDebug()) {
			LogUtils.debug("TAG", "companybean:" + companybean);
		}
		int videoCount = 0;
		String imageUrl = null;
		if (companybean.getResourceList() != null
				&& CommonUtils.hasItems(companybean.getResourceList())) {
			// Every "AppPop" entry is counted, and the first one's value becomes the
			// header image. With no such entry, imageUrl ends null.
			for (int i1 = 0; i1 < companybean.getResourceList().size(); i1++) {
				if (companybean.getResourceList().get(i1).getProfileType()
						.equals("AppPop")) {
					videoCount++;
					if (imageUrl == null) {
						imageUrl = companybean.getResourceList().get(i1)
								.getResourceValue();
					}
				}
			}
			// The count is only written when the list has items, so a bean without resources
			// leaves the previous text.
			albumCountText.setText(videoCount + "");
		}

		if(!TextUtils.isEmpty(companybean.getShowType())&&companybean.getShowType().equals("1")){
			ViewUtils.hide(institutionLayout);
			listView.setAdapter(new EmptyAdapter());
			// Every '@' in the template becomes 's' before String.format fills in "1" and the
			// company id, in that order.
			String url = String.format(AppConfig.imageTextUrl.replace("@", "s"), "1", companybean.getCompanyId()+"");
			LogUtils.info("url",url);
			if (introWebView == null) {
				WebView webView = new WebView(context);
				AbsListView.LayoutParams lytParam = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
				WebSettings settings = webView.getSettings();
				settings.setBuiltInZoomControls(false);
				settings.setSupportZoom(false);
				settings.setJavaScriptEnabled(true);
				webView.setLayoutParams(lytParam);
				listView.addHeaderView(webView);
				introWebView = webView;
			}
			introWebView.loadUrl(url);
		}else if (companybean.getResourceList() != null
				&& CommonUtils.hasItems(companybean.getResourceList())) {
			detailResources.clear();
			for (int i3 = 0; i3 < companybean.getResourceList().size(); i3++) {
				if (companybean.getResourceList().get(i3).getProfileType()
						.equals("AppDetail")) {

					detailResources.add(companybean.getResourceList().get(i3));
				}
			}

			// With no "AppDetail" entries, the layout's visibility is left as it was.
			if (detailResources.size() > 0) {
				ViewUtils.show(institutionLayout);
			}
			resourceAdapter.notifyDataSetChanged();
		}else{
			ViewUtils.hide(institutionLayout);
		}


		// Grade "0" wins over any image and also hides the grade text. Otherwise a null, empty or
		// literal "null" URL falls back to the default drawable; for example, a first AppPop value
		// of "null" gives the default background.
		if ("0".equals(companybean.getGrade())) {
			headerBg.setBackgroundResource(R.drawable.sy_image_phone);
			ViewUtils.hide(gradeText);
		} else if ("null".equals(imageUrl) || !CommonUtils.isNotEmpty(imageUrl)) { //无图片地址时使用默认背景
			headerBg.setBackgroundResource(R.drawable.sy_image_phone);
		} else {
			ImageLoader.getInstance().displayImage(imageUrl,
					headerBg, CommonUtils.buildImageOptions(R.drawable.sy_image_phone));
		}

		// Empty hours leave whatever text the view already had, which matters when showCompany
		// re-renders after an address change.
		if (CommonUtils.isNotEmpty(companybean.getBusinessHours())) {
			businessHours.setText(companybean.getBusinessHours());
		}

		this.companyBean = companybean;
		
		storeName.setText(companybean.getShopName());
		// For example, a shop count of 3 shows "3店".
		storeNumber.setText(companybean.getShopCount() + "店");
		addressText.setText(companybean.getShopAddress());
		logoNameText.setText(companybean.getCompanyName());

		if (CommonUtils.isNotEmpty(companybean.getDistance())) {
			try {
				// For example, "1.5" is parsed to 1.5f and formatted by
				// CommonUtils.formatDistance; an unparsable or empty value hides the view instead.
				float distance = Float.valueOf(companybean.getDistance());
				distanceText.setText(CommonUtils.formatDistance(distance));
			} catch (NumberFormatException e) {
				ViewUtils.hide(distanceText);
			}
		} else {
			ViewUtils.hide(distanceText);
		}

		// 获取产品列表
		GuanaiApi.listProducts(companybean.getCompanyId(), shopId,
				new StoreProductListCallback(this));
	}

	@Override
	public void loadData() {

	}

	@Override
	public void initViewData() {
	}

	@Override
	public void initListeners() {

		headerLayout
				.setOnDoublieClickListenr(new StoreScrollToTopListener(this));

		headerLayout
				.setOnLeftImageViewClickListener(new StoreDetailCloseListener(this));

		productsListView
				.setOnItemClickListener(new ProductItemClickListener(this));
		addressLayout.setOnClickListener(this);

		knowMore.setOnClickListener(this);

		headerLayout
				.setOnRightImageViewClickListener(new ShareCompanyListener(this));

		headerBg.setOnClickListener(this);
	}

	/**
	 * Opens a ShareDialog for the given share data.
	 */
	void showShare(ShareBean shareBean) {
		new ShareDialog(context, shareBean).show();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.rlayout_store_address:
			// Clicks before the detail has loaded do nothing, since companyBean is still null.
			if (companyBean != null) {
				IntentNavigator.startStoreMap(this, "201",
						companyId, shopId, "",
						companyBean.getShopCount());
			}
			break;

		case R.id.iv_head_bg:
			if (companyBean != null) {
				// Passes the full resource list; StoreAlbumActivity picks out the "AppPop" subset
				// itself.
				IntentNavigator.startStoreAlbum(this,
						companyBean.getResourceList());
			}
			break;

		case R.id.know_more:
			// The label is chosen from the state before the flip; then expanded is inverted and
			// handed to productAdapter.
			if (expanded) {
				knowMore.setText("查看更多");
			} else {
				ViewUtils.hide(knowMore);
				knowMore.setText("收起");
			}
			expanded = !expanded;
			productAdapter.setShowAll(expanded);
			break;
		default:
			break;
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any returned intent with a "storeAddress" extra is handled, whatever the request or
		// result code. The extra must hold an AddressInfo, and companyBean must already be set.
		if (data != null) {
			Serializable selectedAddress = data
					.getSerializableExtra("storeAddress");
			if (selectedAddress != null) {
				AddressInfo addressInfo = (AddressInfo) selectedAddress;
				companyBean.setBusinessHours(addressInfo.getBusinessHours());
				companyBean.setDistance(addressInfo.getDistance());
				companyBean.setShopAddress(addressInfo.getAddress());
				companyBean.setShopName(addressInfo.getShopName());
				// The new shop id goes to both this field and the bean, so the re-render and its
				// product request target the chosen shop.
				this.shopId = addressInfo.getShopId();
				companyBean.setShopId(addressInfo.getShopId());
				showCompany(companyBean);
			}
		}
	}

}
