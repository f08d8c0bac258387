/*
 * Shows the shops of one company, received as a CompanyBean in the "Product" extra, in a
 * refreshable list. initArguments sets the layout and reads the company. initViews finds the views
 * and calls initAdapter, which fills the name and VIP icon and starts the first request, so
 * loading begins as soon as the views exist. loadAddresses and loadMoreAddresses ask
 * GuanaiApi.listShops for the company's shops at the current page and pass the response to
 * separate callback objects. Those objects share addressList, adapter, page and the progress bar
 * through package-visible fields.
 */
package com.pelmenia.app.module.store;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelmenia.app.R;
import com.pelmenia.app.api.GuanaiApi;
import com.pelmenia.app.api.NetworkUtils;
import com.pelmenia.app.model.store.AddressInfo;
import com.pelmenia.app.model.store.CompanyBean;
import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.app.util.PreferenceUtil;
import com.pelmenia.app.util.ViewUtils;
import com.pelmenia.base.BaseActivity;
import com.pelmenia.base.HeaderLayout;
import com.pelmenia.base.pelmenia.base.refreshlayout.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 门店地址列表
 */
public class StoreAddressListActivity extends BaseActivity {
	static final String TAG = StoreAddressListActivity.class.getSimpleName();

	StoreAddressAdapter adapter;
	private ListView listView = null;
	RefreshLayout refreshLayout = null;
	ProgressBar progressBar;

	/**
	 * Stays null when no company was passed, since only initAdapter creates it.
	 */
	List<AddressInfo> addressList = null;

	int page = 1;

	private TextView storeNameView;
	private ImageView vipIcon;
	private CompanyBean company;

	private HeaderLayout headerLayout;

	public void initLayout() {
		setContentView(R.layout.activity_store_address_list);
	}

	@Override
	public void initArguments() {
		initLayout();
		company = (CompanyBean) getIntent().getSerializableExtra(
				"Product");
	}

	@Override
	public void initViews() {
		listView = (ListView) findViewById(R.id.listview);
		storeNameView = (TextView) findViewById(R.id.tv_store_name);
		vipIcon = (ImageView) findViewById(R.id.iv_store_vip);
		refreshLayout = (RefreshLayout) findViewById(R.id.swipe_layout);
		refreshLayout.setAllowLoad(false);
		progressBar = (ProgressBar) findViewById(R.id.app_progressbar);
		initAdapter();
	}

	@Override
	public void loadData() {
	}

	@Override
	public void initViewData() {
	}

	public void initAdapter() {
		// With no company, nothing is bound or requested and the list stays empty.
		if (company != null) {
			addressList = new ArrayList<AddressInfo>();
			adapter = new StoreAddressAdapter(this, addressList, company);
			listView.setAdapter(adapter);
			storeNameView.setText(company.getCompanyName());
			// Grade "0" hides the VIP icon; any other value, including null, shows it.
			if ("0".equals(company.getGrade())) {
				ViewUtils.hide(vipIcon);
			} else {
				ViewUtils.show(vipIcon);
			}
			loadAddresses();
		}
	}

	/**
	 * 获取数据
	 */
	final void loadAddresses() {
		if (NetworkUtils.isNetworkAvailable()) {
			progressBar.setVisibility(View.VISIBLE);
			// Filters by company id with a null product, the reverse of the product-based lookup
			// in SelectStoreAddressActivity.
			GuanaiApi.listShops(company.getCompanyId(), null, page,
					PreferenceUtil.getString("38",
							"38"), null, null,
					new StoreListRefreshCallback(this));
		} else {
			CommonUtils.showToast(this, "当前网络已断开连接");
		}
	}

	/**
	 * 加载更多
	 */
	final void loadMoreAddresses() {
		if (NetworkUtils.isNetworkAvailable()) {
			GuanaiApi.listShops(company.getCompanyId(), null, page,
					PreferenceUtil.getString("38",
							"38"), null, null,
					new StoreListLoadMoreCallback(this));
		} else {
			CommonUtils.showToast(this, "当前网络已断开连接");
		}
	}

	@Override
	public void initListeners() {
		// The header title comes from company, so this expects the "Product" extra to have been
		// supplied.
		headerLayout = (HeaderLayout) findViewById(R.id.header_title);
		headerLayout.setMidText(company.getCompanyName());
		headerLayout
				.setOnLeftImageViewClickListener(new StoreAddressListCloseListener(this));

		refreshLayout.setOnRefreshListener(new StoreAddressListRefreshListener(this));
		refreshLayout.setOnLoadListener(new StoreAddressListLoadListener(this));
	}

}
