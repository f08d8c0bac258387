/*
 * Shows the result screen after a special order is paid or booked, plus a list of organizations
 * fetched from the server. The BaseActivity hooks split the work. initArguments sets the layout,
 * initViews reads the intent extras and initListeners looks up the views. loadData fills the texts
 * and starts the company request, and initViewData attaches the click listeners. loadData and
 * initViewData use views found in initListeners, so they must run after it.
 */
package com.pelmenia.app.module.order;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmenia.app.R;
import com.pelmenia.app.adapter.OrganizationAdapter;
import com.pelmenia.app.api.GuanaiApi;
import com.pelmenia.app.model.product.MerchantOrganization;
import com.pelmenia.app.util.PreferenceUtil;
import com.pelmenia.base.BaseActivity;
import com.pelmenia.base.HeaderLayout;
import com.pelmenia.base.view.MyListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付成功
 */
public class SpecialOrderPaySuccessActivity extends BaseActivity {
	
	private static final String TAG = SpecialOrderPaySuccessActivity.class.getSimpleName();
	
	private HeaderLayout headerLayout;
	
	private TextView orderStatusView = null;
	private TextView orderHintView = null;
	private Button backIndexButton;
	private Button lookOrderButton;
	
	private MyListView organizationList;
	OrganizationAdapter organizationAdapter;
	
	LinearLayout listLinear;
	
	/**
	 * Starts empty and is handed to the adapter in loadData. The company handler receives this
	 * activity, so it can reach this list.
	 */
	List<MerchantOrganization> merchants = new ArrayList<>();
	
	/**
	 * 1 means the order was paid; any other value shows the booking-submitted texts.
	 */
	private int fromType = 0;
	
	String bookingId = null;
	
	@Override
	public void initArguments() {
		setContentView(R.layout.activity_special_order_pay_success);
	}
	
	@Override
	public void initViews() {
		Intent intent = getIntent();
		// A missing fromType extra defaults to 1, the paid variant.
		fromType = intent.getIntExtra("fromType", 1);
		bookingId = intent.getStringExtra("bookingId");
	}
	
	@Override
	public void initListeners() {
		headerLayout = (HeaderLayout) findViewById(R.id.header_title);
		orderStatusView = (TextView) findViewById(R.id.tv_order_status);
		orderHintView = (TextView) findViewById(R.id.tv_order_hint);
		organizationList = (MyListView) findViewById(R.id.organization_list);
		backIndexButton = (Button) findViewById(R.id.back_index);
		lookOrderButton = (Button) findViewById(R.id.look_order);
		listLinear = (LinearLayout) findViewById(R.id.list_linear);
	}
	
	@Override
	public void loadData() {
		// For example, fromType 1 sets the paid title and hides the hint, while fromType 2 shows
		// the submitted title, status and hint.
		if (fromType == 1) {
			headerLayout.setMidText("支付成功");
			orderStatusView.setText(R.string.label_order_paid);
			orderHintView.setVisibility(View.GONE);
		} else {
			headerLayout.setMidText(getResources().getString(R.string.label_bookings_has_submit));
			orderStatusView.setText(R.string.label_bookings_has_submit);
			orderHintView.setText(R.string.hint_order_hint);
			orderHintView.setVisibility(View.VISIBLE);
		}
		
		organizationAdapter = new OrganizationAdapter(context, merchants);
		organizationList.setAdapter(organizationAdapter);
		
		// Requests the first page of companies for bookings, using the longitude and latitude
		// saved in preferences, or empty strings when none are stored.
		GuanaiApi.listCompanies("booking", PreferenceUtil.getString("38", "38"), "", "", "", 
				PreferenceUtil.getString("Longitude", ""), PreferenceUtil.getString("Latitude", ""), 
				"", 1, new PaySuccessCompanyHandler(this));
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// The page start here pairs with the page end in onPause, so each visible period is timed.
		MobclickAgent.onPageStart("专项检查订单完成"); //统计页面
		MobclickAgent.onEvent(this,"page_specialck_done");
		MobclickAgent.onResume(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("专项检查订单完成");
	    MobclickAgent.onPause(this);
	}
	
	@Override
	public void initViewData() {
		headerLayout.setOnLeftImageViewClickListener(new PaySuccessCloseListener(this));
		backIndexButton.setOnClickListener(new PaySuccessActionListener(this));
		lookOrderButton.setOnClickListener(new PaySuccessOrderDetailListener(this));		
		organizationList.setOnItemClickListener(new PaySuccessMerchantClickListener(this));
	}
	
}
