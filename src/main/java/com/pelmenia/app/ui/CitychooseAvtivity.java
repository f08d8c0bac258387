/*
 * Lets the user pick a service city. loadData fills the shared areas list from the cache and
 * requests fresh locations through AreaListCallback. showAreas compares the stored location city
 * with the area names and either shows a Shanghai fallback tip or, on first login, saves the city
 * and moves on to UserFlagActivity. isFirstLogin, read in initArguments, decides which header is
 * visible and whether the back key is swallowed.
 */
package com.pelmenia.app.ui;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmenia.app.R;
import com.pelmenia.app.adapter.AreaAdapter;
import com.pelmenia.app.api.GuanaiApi;
import com.pelmenia.app.api.NetworkUtils;
import com.pelmenia.app.model.org.Area;
import com.pelmenia.app.model.org.BizResultOfArea;
import com.pelmenia.app.module.store.EmptyAdapter;
import com.pelmenia.app.module.userInfo.UserFlagActivity;
import com.pelmenia.app.util.CacheUtils;
import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.app.util.LogUtils;
import com.pelmenia.app.util.PreferenceUtil;
import com.pelmenia.app.util.ViewUtils;
import com.pelmenia.base.BaseActivity;
import com.pelmenia.base.HeaderLayout;
import com.pelmenia.base.view.FxdGridView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择城市页面
 * 
 */
public class CitychooseAvtivity extends BaseActivity {

	TextView cityNameText;
	/**
	 * The grid adapter holds this list directly, so the list is cleared and refilled in place,
	 * followed by notifyDataSetChanged, rather than replaced.
	 */
	List<Area> areas = new ArrayList<Area>();
	AreaAdapter cityAdapter;
	boolean isFirstLogin;
	private String locationCity;
	private FxdGridView cityGrid;
	private ListView listView;
	private HeaderLayout header;
	private RelativeLayout firstInLayout;
	private List<String> areaNames = new ArrayList<String>();
	private View headerView = null;
	private TextView tipsText;
	/**
	 * Guards the first-login jump so the hand-off to UserFlagActivity happens at most once, even
	 * if showAreas runs more than once; it goes from 1 to 2 on the first jump.
	 */
	private int jumpCount = 1;

	public void initContentView() {
		setContentView(R.layout.activity_choosecity);
	}

	@Override
	public void initViews() {
		header = (HeaderLayout) findViewById(R.id.header);
		firstInLayout = (RelativeLayout) findViewById(R.id.firstin_relativie);
		listView = (ListView) findViewById(R.id.empty_list);
		headerView = getLayoutInflater().inflate(
				R.layout.public_choosecity_layout, null);
		// The real content sits in a non-selectable header view over an empty adapter, so the city
		// grid scrolls as part of the list.
		listView.addHeaderView(headerView, null, false);
		listView.setAdapter(new EmptyAdapter());
		cityNameText = (TextView) headerView.findViewById(R.id.city_name);
		cityGrid = (FxdGridView) headerView.findViewById(R.id.gridview);
		tipsText = (TextView) headerView.findViewById(R.id.tips_text);
		locationCity = PreferenceUtil.getString("locationcity", "default");
		if (LogUtils.isDebug()) {
			LogUtils.debug("TAG", "hah:" + locationCity.toString());
		}
		cityAdapter = new AreaAdapter(this, areas);
		cityGrid.setAdapter(cityAdapter);
		cityNameText.setLayoutParams(CommonUtils.thirdWidthParams(this, 0.238));

		if (isFirstLogin) {
			ViewUtils.show(firstInLayout);
			ViewUtils.hide(header);
		} else {
			ViewUtils.hide(firstInLayout);
			ViewUtils.show(header);
		}

	}

	@Override
	public void loadData() {

		if (NetworkUtils.isNetworkAvailable()) {

			// Cached areas are shown at once, and the request below is still sent whenever the
			// network is available.
			if (CacheUtils.load(BizResultOfArea.class) != null) {
				BizResultOfArea r = CacheUtils.load(BizResultOfArea.class);
				areas.clear();
				areas.addAll(r.getAreaList());
				cityAdapter.notifyDataSetChanged();
				if (areas != null) {
					showAreas(areas);
					if (LogUtils.isDebug()) {
						LogUtils.debug("TAG", "hah:" + areas.toString());
					}
				}
			}

			GuanaiApi.listLocations(null, "2", new AreaListCallback(this));

		} else {
			CommonUtils
					.showToast(context, getString(R.string.internet_faileror));
			// Without a network no names are added, so showAreas decides only on the stored
			// location city.
			showAreas(null);
		}

	}

	/**
	 * 展示城市信息
	 * 
	 */
	final void showAreas(List<Area> areas) {

		if (areas != null) {
			for (int i = 0; i < areas.size(); i++) {
				areaNames.add(areas.get(i).getAreaName());
			}
		}
		// There are three outcomes: "default" gives the location-failed tip with Shanghai. A
		// location found among the area names, or an empty name list, is accepted as the city. Any
		// other location falls back to Shanghai with a no-service tip; for example, a located city
		// missing from a non-empty name list takes the last branch.
		if (locationCity.equals("default")) {
			if (LogUtils.isDebug()) {
				LogUtils.debug("lala");
			}
			tipsText.setVisibility(View.VISIBLE);
			tipsText.setText("  定位失败，当前默认城市为上海市");
			cityNameText.setText("上海市");
		} else if (areaNames.contains(locationCity)
				|| !CommonUtils.hasItems(areaNames)) {
			tipsText.setVisibility(View.GONE);
			cityNameText.setText(locationCity);
			if (isFirstLogin && jumpCount == 1) {
				PreferenceUtil.putString("cityname", locationCity);
				jumpCount++;
				Intent intent = new Intent(CitychooseAvtivity.this,
						UserFlagActivity.class);
				intent.putExtra("isFirstLogin", true);
				startActivity(intent);
				finish();
			}

		} else {
			tipsText.setVisibility(View.VISIBLE);
			tipsText.setText("  当前定位城市暂无康宁坊服务，默认切换为上海市");
			cityNameText.setText("上海市");
		}

	}

	@Override
	public void initListeners() {

		cityGrid.setOnItemClickListener(new CityItemClickListener(this));

		header.setOnLeftImageViewClickListener(new CityChooseCallback(
				CitychooseAvtivity.this));

		cityNameText.setOnClickListener(new CityConfirmListener(this));

	}

	@Override
	public void initArguments() {
		// Defaults to true, so a launch without the extra is handled as a first login.
		isFirstLogin = getIntent().getBooleanExtra("isFirstLogin", true);
		initContentView();
	}

	@Override
	public void initViewData() {
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// On first login the back key is consumed and does nothing, so the user must pick a city.
		// Otherwise it returns RESULT_OK with an empty intent and closes.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (!isFirstLogin) {
				Intent data = new Intent();
				setResult(RESULT_OK, data);
				finish();
			}
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("选择城市"); // 统计页面
		MobclickAgent.onEvent(this, "page_mine_city");
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("选择城市");
		MobclickAgent.onPause(this);
	}

}
