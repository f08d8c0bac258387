/*
 * Shows one store's details in a list header placed above a list of other organizations, taking
 * the shop either from a deep-link URI or from intent extras. initViews reads shopId, companyId
 * and origin. initListeners binds the header views, attaches the adapter and calls
 * loadCompanyData, which sends the company-detail request and the company-list request together.
 * showCompany renders a CompanyBean and keeps it in company, which both the address tap and
 * onActivityResult depend on. When the map screen returns another shop, onActivityResult rewrites
 * company and shopId and renders the header again.
 */
package com.pelmenia.app.module.store;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmenia.app.GuanaiApp;
import com.pelmenia.app.R;
import com.pelmenia.app.adapter.OrganizationAdapter;
import com.pelmenia.app.api.GuanaiApi;
import com.pelmenia.app.model.ShareBean;
import com.pelmenia.app.model.product.MerchantOrganization;
import com.pelmenia.app.model.store.AddressInfo;
import com.pelmenia.app.model.store.CompanyBean;
import com.pelmenia.app.module.IntentNavigator;
import com.pelmenia.app.module.ShareDialog;
import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.app.util.LogUtils;
import com.pelmenia.app.util.PreferenceUtil;
import com.pelmenia.app.util.ViewUtils;
import com.pelmenia.base.BaseActivity;
import com.pelmenia.base.HeaderLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 默认门店详情
 */
public class StoreDetailDefaultActivity extends BaseActivity implements
		View.OnClickListener {
	/**
	 * Holds the simple class name, "StoreDetailDefaultActivity".
	 */
	static final String TAG = StoreDetailDefaultActivity.class.getSimpleName();
	protected com.nostra13.universalimageloader.core.DisplayImageOptions loadingOptions;
	protected com.nostra13.universalimageloader.core.DisplayImageOptions placeholderOptions;

	@Override
	public void initArguments() {
		setContentView(R.layout.activity_store_detail_default);
		loadingOptions = CommonUtils
				.buildImageOptions(R.drawable.normal_load);
		placeholderOptions = CommonUtils
				.buildImageOptions(R.drawable.sy_image_phone);
	}

	@Override
	public void initViews() {
		Intent intent = getIntent();
		// A deep link carries the shop in the lower-case "shopid" query parameter and also
		// supplies "origin". On this path companyId is never set and stays null, so the detail
		// request goes out with only shopId.
		if (Intent.ACTION_VIEW.equals(intent.getAction())) {
			Uri uri = intent.getData();
			if (uri != null) {
				shopId = uri.getQueryParameter("shopid");
				origin = uri.getQueryParameter("origin");
			}
		} else {
			shopId = intent.getStringExtra("shopId");
			companyId = intent.getStringExtra("companyId");
			origin = intent.getStringExtra("origin");
		}

		// A non-empty origin becomes the app-wide tag on GuanaiApp; an empty or missing origin
		// leaves the current tag untouched.
		if (CommonUtils.isNotEmpty(origin)) {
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

	private HeaderLayout header;
	private ListView organizationList;
	LinearLayout listLinear;
	private TextView recommendTitleView;
	OrganizationAdapter organizationAdapter;
	/** 机构产品列表 */
	List<MerchantOrganization> merchantList = new ArrayList<MerchantOrganization>();

	/** 头部布局 */
	private View headerView = null;
	/** 机构深色背景 */
	private ImageView headerBgView = null;
	/** 地址 */
	private RelativeLayout addressLayout = null;
	/** 机构等级 */
	private TextView gradeView;
	/** 机构店铺名 */
	private TextView storeNameView;
	/** 机构门店数量 */
	private TextView storeCountView;
	/** 营业时间 */
	private TextView businessHoursView;
	/** 机构营业地址 */
	private TextView businessAddressView;
	/** 机构名称 */
	private TextView nearNameView;
	/** 距离 */
	private TextView distanceView;
	/**
	 * Set from the launch intent and replaced in onActivityResult when another shop is picked, so
	 * later address taps pass the latest shop to the map.
	 */
	String shopId;
	private String companyId;
	/**
	 * Null until showCompany first runs; onClick ignores address taps while it is null.
	 */
	CompanyBean company;
	private String origin;

	@Override
	public void initListeners() {
		header = (HeaderLayout) findViewById(R.id.header_title);
		organizationList = (ListView) findViewById(R.id.organization_list);
		headerView = getLayoutInflater().inflate(
				R.layout.public_header_store_detail_default, null);

		// header
		listLinear = (LinearLayout) headerView.findViewById(R.id.list_linear);
		recommendTitleView = (TextView) headerView
				.findViewById(R.id.tv_recommend_title);
		recommendTitleView.setText("其他热门机构");

		// listview
		organizationList.addHeaderView(headerView, null, false);

		// header
		headerBgView = (ImageView) headerView.findViewById(R.id.iv_head_bg);
		addressLayout = (RelativeLayout) headerView
				.findViewById(R.id.rlayout_store_address);
		gradeView = (TextView) headerView.findViewById(R.id.grade);
		// The grade view is hidden here and is not shown again anywhere in this class.
		gradeView.setVisibility(View.GONE);
		storeNameView = (TextView) headerView.findViewById(R.id.store_name_tv);
		storeCountView = (TextView) headerView.findViewById(R.id.store_number);
		businessHoursView = (TextView) headerView
				.findViewById(R.id.tv_store_business_hours);
		businessAddressView = (TextView) headerView
				.findViewById(R.id.tv_store_business_address);
		nearNameView = (TextView) headerView.findViewById(R.id.logo_near_name);
		distanceView = (TextView) headerView.findViewById(R.id.text_distance);

		try {
			// Sizes the background banner to 9/32 of the screen width. A 1080-pixel-wide display
			// gives 1080 * 9 / 32 = 303, because integer division drops the .75. Any exception
			// here is only printed, so setup carries on with the layout's own height.
			ViewGroup.LayoutParams laParams = headerBgView.getLayoutParams();
			laParams.height = (getWindowManager().getDefaultDisplay().getWidth()) * 9 / 32;
			headerBgView.setLayoutParams(laParams);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The header view was added before setAdapter, which older Android versions require for
		// header views. Passing false there keeps the header row from being selectable, so item
		// clicks come only from organization rows.
		organizationAdapter = new OrganizationAdapter(context, merchantList);
		organizationList.setAdapter(organizationAdapter);
		// Loading starts here instead of in loadData, which is left empty.
		loadCompanyData();

	}

	private void loadCompanyData() {
		// Both requests go out at once with no ordering between them, and each result comes back
		// only through its callback object, which is built with this activity. The stored
		// longitude and latitude default to empty strings, and the list asks for page 1 of the
		// "booking" listing.
		GuanaiApi.getCompanyDetail(PreferenceUtil.getString("38", "38"),
				shopId, companyId, new CompanyDetailCallback(this));

		GuanaiApi.listCompanies("booking",
				PreferenceUtil.getString("38", "38"), "", "", "",
				PreferenceUtil.getString("Longitude", ""),
				PreferenceUtil.getString("Latitude", ""), "", 1,
				new CompanyListCallback(StoreDetailDefaultActivity.this));
	}

	/**
	 * Nothing in this class calls this for the first load; it is package-private so classes in the
	 * same package can reach it, and onActivityResult calls it again after a shop change.
	 */
	void showCompany(CompanyBean companybean) {
		if (LogUtils.isDebug()) {
			LogUtils.debug("TAG", "companybean:" + companybean);
		}
		// Empty business hours leave the view's current text in place, so a re-render with no
		// hours keeps the hours already shown.
		if (CommonUtils.isNotEmpty(companybean.getBusinessHours()))
			businessHoursView.setText(companybean.getBusinessHours());

		// company is stored before anything is drawn. displayName uses the alias whenever it is
		// non-null, even if it is empty, and falls back to the company name only on null. The shop
		// count gets a 店 suffix, so 5 is shown as "5店".
		this.company = companybean;
		// 店铺名
		storeNameView.setText(companybean.getShopName());
		// 公司名
		displayName = companybean.getCompanyAlias() == null ? companybean
				.getCompanyName() : companybean.getCompanyAlias();
		// 门店数量
		storeCountView.setText(companybean.getShopCount() + "店");

		// 营业地址
		businessAddressView.setText(companybean.getShopAddress());

		// 公司名
		nearNameView.setText(displayName);

		// 距离
		if (CommonUtils.isNotEmpty(companybean.getDistance())) {
			// The distance string is parsed as a float for formatDistance. An unparsable value
			// throws, is printed, and leaves the view's old text; an empty distance hides the view
			// instead.
			try {
				distanceView.setText(CommonUtils.formatDistance(Float
						.valueOf(companybean.getDistance())));
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			ViewUtils.hide(distanceView);
		}
	}

	@Override
	public void loadData() {

	}

	@Override
	public void initViewData() {
		header.setOnLeftImageViewClickListener(new FinishListener(this));
		// Address taps are routed to onClick, while the other handlers are helper objects built
		// with this activity.
		addressLayout.setOnClickListener(this);
		header.setOnRightImageViewClickListener(new ShareDefaultListener(this));
		organizationList.setOnItemClickListener(new MerchantItemClickListener(this));
	}

	void showShareDialog(ShareBean bean) {
		new ShareDialog(context, bean).show();
	}

	private String displayName = "";

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.rlayout_store_address:

			// Until the company detail arrives there is no shop count to pass, so the tap does
			// nothing.
			if (company == null) {
				break;
			}
			// Opens the store map for this company and shop, passing the shop count from the
			// loaded company.
			IntentNavigator.startStoreMap(this, "202",
					companyId, shopId, "", company.getShopCount());
			break;

		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only an OK result that carries a "storeAddress" extra changes anything. The chosen
		// AddressInfo overwrites the shop fields of company, and shopId is updated too, so a later
		// address tap opens the map on the new shop.
		if (resultCode==RESULT_OK){
			if (data !=null && data.getSerializableExtra("storeAddress") !=null){
				AddressInfo info = (AddressInfo) data.getSerializableExtra("storeAddress");
				company.setBusinessHours(info.getBusinessHours());
				company.setDistance(info.getDistance());
				company.setShopAddress(info.getAddress());
				company.setShopName(info.getShopName());
				shopId = info.getShopId();
				company.setShopId(info.getShopId());
				showCompany(company);
			}
		}
	}

}
