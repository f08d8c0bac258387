/*
 * Lists store addresses passed in by the caller and hands the chosen store's address, id and name
 * back as a RESULT_OK result. initArguments reads the "dateList" and "productId" extras and sets
 * the layout. initViews finds the views and binds addressList to an AddressListAdapter, and
 * initListeners attaches listener objects that each receive this activity. loadAddresses and
 * loadMoreAddresses query GuanaiApi.listShops by productId and the current page, and pass the
 * response to separate callback objects. Those same-package classes can reach the package-visible
 * fields: adapter, page, the selection strings, progressBar and refreshLayout.
 */
package com.pelmenia.app.module.store;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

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

/**
 * 选择门店地址页
 */
public class SelectStoreAddressActivity extends BaseActivity implements
		View.OnClickListener {
	private HeaderLayout headerLayout;
	private ListView listView;
	private TextView confirmButton;
	AddressListAdapter adapter;
	private String productId;
	/**
	 * Nothing in this class assigns shopName, shopId or storeAddress; onClick sends whatever they
	 * hold, which is null until another class in this package sets them.
	 */
	String shopName;
	String shopId;
	String storeAddress;
	ProgressBar progressBar;
	RefreshLayout refreshLayout = null;

	List<AddressInfo> addressList = new ArrayList<AddressInfo>();

	/**
	 * Sent as the page number with every listShops call; it starts at 1 and is not changed
	 * anywhere in this class.
	 */
	int page = 1;

	@Override
	public void initArguments() {
		// A missing extra makes addressList null, replacing the empty list from its declaration
		// before initAdapter hands it to the adapter.
		addressList = (List<AddressInfo>) getIntent().getSerializableExtra(
				"dateList");
		productId = getIntent().getStringExtra("productId");
		setContentView(R.layout.activity_select_store_address);

	}

	@Override
	public void initViews() {

		headerLayout = (HeaderLayout) findViewById(R.id.header_title);
		listView = (ListView) findViewById(R.id.listview_address);
		confirmButton = (TextView) findViewById(R.id.confirm_select);
		
		refreshLayout = (RefreshLayout) findViewById(R.id.swipe_layout);
		progressBar = (ProgressBar) findViewById(R.id.app_progressbar);
		refreshLayout.setAllowLoad(false);
		initAdapter();
	}

	public void initAdapter() {
		adapter = new AddressListAdapter(this, addressList);
		listView.setAdapter(adapter);
	}

	@Override
	public void initListeners() {
		headerLayout.setOnLeftImageViewClickListener(new SelectStoreAddressCloseListener(this));
		
		listView.setOnItemClickListener(new SelectStoreAddressNoopItemClickListener(this));
		
		confirmButton.setOnClickListener(this);
		
		// 此监听会替换上面设置的监听
		listView.setOnItemClickListener(new SelectStoreAddressItemClickListener(this));
		
		refreshLayout.setOnRefreshListener(new SelectStoreAddressRefreshListener(this));
		refreshLayout
        .setOnLoadListener(new SelectStoreAddressLoadListener(this));
	}

	@Override
	public void loadData() {

	}

	@Override
	public void initViewData() {
	}
	
	/**
	 * 获取数据
	 */
	final void loadAddresses() {
		if (NetworkUtils.isNetworkAvailable()) {
			// Only the first-page load shows the progress bar; load-more leaves it alone. When
			// offline, neither method makes a request and each shows a toast instead.
			progressBar.setVisibility(View.VISIBLE);
			GuanaiApi.listShops(null, productId,
					page, PreferenceUtil.getString("38",
							"38"), null, null,
					new ShopListRefreshCallback(this));
		} else {
			CommonUtils.showToast(this, "当前网络已断开连接");
		}
	}
	
	/**
	 * 加载更多
	 */
	final void loadMoreAddresses() {
		if (NetworkUtils.isNetworkAvailable()) {
			GuanaiApi.listShops(null, productId,
					page, PreferenceUtil.getString("38",
							"38"), null, null,
					new ShopListLoadMoreCallback(this));
		} else {
			CommonUtils.showToast(this, "当前网络已断开连接");
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.confirm_select:
			Intent intent = new Intent();
			intent.putExtra("storeAddress", storeAddress);
			intent.putExtra("shopId", shopId);
			intent.putExtra("shopName", shopName);
			setResult(Activity.RESULT_OK, intent);
			finish();
			break;
		
		default:
			break;
		}
	}

}
