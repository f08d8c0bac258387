/*
 * Shows a finished booking and, when money is still owed, lets the user pay for it. initArguments
 * reads bookingId, and loadData then requests the booking detail and a company list at the same
 * time. showBooking fills the screen and stores the detail in bookingDetail, which startPayment
 * turns into a Payment along with the chosen channel. launchPayment opens the in-app WeChat pay
 * entry activity with the returned charge, and onActivityResult acts on the returned "pay_result"
 * string. The back key also opens the main activity.
 */
package com.pelmenia.app.module.store;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Paint;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.pelmenia.app.GuanaiApp;
import com.pelmenia.app.R;
import com.pelmenia.app.adapter.OrganizationAdapter;
import com.pelmenia.app.api.GuanaiApi;
import com.pelmenia.app.model.payment.ChargeResult;
import com.pelmenia.app.model.payment.Payment;
import com.pelmenia.app.model.product.MerchantOrganization;
import com.pelmenia.app.model.user.BookingDetail;
import com.pelmenia.app.model.user.User;
import com.pelmenia.app.module.IntentNavigator;
import com.pelmenia.app.module.physicalgoods.PhysicalGoodsPayFailureActivity;
import com.pelmenia.app.util.CacheUtils;
import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.app.util.LoadingDialog;
import com.pelmenia.app.util.LogUtils;
import com.pelmenia.app.util.PreferenceUtil;
import com.pelmenia.app.util.ViewUtils;
import com.pelmenia.base.BaseActivity;
import com.pelmenia.base.HeaderLayout;
import com.pelmenia.base.view.MyListView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 成功预约页面
 */
public class SuccessfullBookingActivity extends BaseActivity {

	private HeaderLayout header;
	/** 预约名字 */
	private TextView bookingNameView;
	/** 用户电话 */
	private TextView phoneView;
	/** 商家名字 */
	private TextView storeNameView;
	/** 机构名字 */
	private TextView shopNameView;
	/** 预约时间 */
	private TextView bookDateView;
	/** 门店地址 */
	private TextView addressView;
	/** 营业时间 */
	private TextView businessHoursView;
	/** 折扣价 */
	private TextView priceView;
	/** 原价 */
	private TextView oldPriceView;
	/** 预约人员列表 */
	private MyListView personList;
	/** 订单编号 */
	private TextView orderNumberView;
	/** 购买数量 */
	private TextView buyCountView;
	/** vip购买价 */
	private TextView vipPriceView;
	/** 返回预约按钮 */
	private Button backBookingButton;
	/**
	 * Hidden in initListeners and not shown again by this class.
	 */
	LinearLayout bookingLayout;
	/**
	 * needPayLayout and noNeedPayLayout are toggled as a pair in showBooking, so exactly one of
	 * them is visible after it runs.
	 */
	private LinearLayout needPayLayout;
	private LinearLayout noNeedPayLayout;
	/** 其他机构 */
	LinearLayout listLinear;
	private MyListView organizationList;
	OrganizationAdapter organizationAdapter;
	/** 机构产品列表 */
	List<MerchantOrganization> merchantList = new ArrayList<MerchantOrganization>();
	/** 支付方式 */
	private RadioGroup payTypeGroup;
	/**
	 * Copied into the Payment by startPayment; it is not assigned anywhere within this class.
	 */
	String channel;
	private IWXAPI wxApi;
	private RadioButton weixinButton;
	/**继续预约按钮*/
	private Button backIndexButton;
	/**查看订单*/
	private Button lookOrderButton;
	/**
	 * Created only when the booking has contacts; otherwise the person list has no adapter.
	 */
	private ContactListAdapter contactAdapter;
	/**
	 * Read from the launch intent and used both for the detail request and for the pay-success
	 * screen.
	 */
	String bookingId;

	@Override
	public void initArguments() {
		// Read before setContentView, since it does not depend on the layout; a missing extra
		// leaves bookingId null for the detail request.
		bookingId = getIntent().getStringExtra("bookingId");
		setContentView(R.layout.successfull_booking_layout);
		

	}

	@Override
	public void initViews() {

	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("专项检查信息检查和支付");
		MobclickAgent.onEvent(this, "page_specialck_reviewpay");
		MobclickAgent.onResume(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("专项检查信息检查和支付");
		MobclickAgent.onPause(this);
	}

	@Override
	public void initListeners() {
		bookingNameView = (TextView) findViewById(R.id.booking_name);
		phoneView = (TextView) findViewById(R.id.book_phone);
		storeNameView = (TextView) findViewById(R.id.store_name_tv);
		shopNameView = (TextView) findViewById(R.id.shop_name_tv);
		bookDateView = (TextView) findViewById(R.id.book_date);
		addressView = (TextView) findViewById(R.id.tv_store_business_address);
		priceView = (TextView) findViewById(R.id.product_price);
		oldPriceView = (TextView) findViewById(R.id.product_price_old);
		businessHoursView = (TextView) findViewById(R.id.tv_store_business_hours);
		backBookingButton = (Button) findViewById(R.id.back_booking);
		organizationList = (MyListView) findViewById(R.id.organization_list);
		vipPriceView = (TextView) findViewById(R.id.vip_price_tv);
		bookingLayout = (LinearLayout) findViewById(R.id.linearLayout_book);
		orderNumberView = (TextView) findViewById(R.id.order_number);
		buyCountView = (TextView) findViewById(R.id.tv_buy_count);
		needPayLayout = (LinearLayout) findViewById(R.id.need_pay_lin);
		noNeedPayLayout = (LinearLayout) findViewById(R.id.no_need_pay_lin);
		backIndexButton = (Button) findViewById(R.id.back_index);
		lookOrderButton = (Button) findViewById(R.id.look_order);
		payTypeGroup = (RadioGroup)findViewById(R.id.pay_type);
		weixinButton = (RadioButton) findViewById(R.id.pay_weixin);
		header = (HeaderLayout) findViewById(R.id.header);
		
		// The booking section starts hidden.
		ViewUtils.hide(bookingLayout);
		organizationAdapter = new OrganizationAdapter(context, merchantList);
		organizationList.setAdapter(organizationAdapter);
		listLinear = (LinearLayout) findViewById(R.id.list_linear);
		personList = (MyListView) findViewById(R.id.lv_book_person);
		// 初始化 IWX 对象
		wxApi = WXAPIFactory.createWXAPI(this, null);
		// The app is registered before isWXAppInstalled is checked. Without WeChat installed, the
		// WeChat radio button is hidden so that it cannot be picked.
		wxApi.registerApp("WX_APP_ID_PLACEHOLDER");
		
		//判断是否安装微信
		if (!wxApi.isWXAppInstalled()){
			ViewUtils.hide(weixinButton);
		}
	}

	@Override
	public void loadData() {
		// The detail request and the company-list request are independent and can finish in either
		// order; the booking fields are filled only when showBooking runs.
		GuanaiApi.getBookingDetail(bookingId, new BookingDetailCallback(this));
		
		GuanaiApi
		.listCompanies(
				"booking",
				PreferenceUtil.getString("38", "38"),
				"",
				"",
				"",
				PreferenceUtil.getString("Longitude",
						""),
				PreferenceUtil.getString("Latitude",
						""), "", 1,
				new BookingCompanyListCallback(SuccessfullBookingActivity.this));
	}

	/**
	 * Not called inside this class; it is package-private so classes in this package can reach it.
	 */
	void showBooking(BookingDetail bookingDetail) {
		// startPayment reads this field, so payment can only start after the detail has
		// arrived.
		this.bookingDetail = bookingDetail;
		bookingNameView.setText(bookingDetail.getProductName());
		// The phone number comes from the cached "userInfo" User. With no cached user, the phone
		// view keeps the text it already has.
		User user = CacheUtils.load("userInfo",
				User.class);
		if (user!=null){
			phoneView.setText(user.getUserMobilePhone());
		}
		
		storeNameView.setText(bookingDetail.getCompanyName());
		shopNameView.setText(bookingDetail.getShopName());
		bookDateView.setText(bookingDetail.getBookingDate());
		addressView.setText(bookingDetail.getAddress());
		businessHoursView.setText(bookingDetail.getBusinessHours());

		// 价格
		priceView.setText("￥"
				+ CommonUtils.formatNumber(bookingDetail.getDiscountedPrice()));
		// The card price replaces the discounted price only when the current user's level is
		// exactly "2" and the booking has a non-empty card price. For example, level "2" with card
		// price "80" and discounted price "100" shows "￥" followed by the formatted 80.
		if (!CommonUtils.isNotEmpty(GuanaiApp.getInstance().getUser2().getUserLevel()) || !"2".equals(GuanaiApp.getInstance().getUser2().getUserLevel()) || !CommonUtils.isNotEmpty(bookingDetail.getCardPrice())){
			priceView.setText("￥"+ CommonUtils.formatNumber(bookingDetail.getDiscountedPrice()));
		}else {
			priceView.setText("￥"+ CommonUtils.formatNumber(bookingDetail.getCardPrice()));
		}

		// 原价格
		oldPriceView.setText("￥"
				+ CommonUtils.formatNumber(bookingDetail.getRetailedPrice()));
		// The original price is drawn struck through, with anti-aliasing turned on for the text.
		oldPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		oldPriceView.getPaint().setAntiAlias(true);

		// 购买数量
		buyCountView.setText("X " + bookingDetail.getBookingCount());
		// 订单号
		orderNumberView.setText(bookingDetail.getOrderSn());
		// vip购买金额
		vipPriceView.setText("￥"
				+ CommonUtils.formatNumber(bookingDetail.getRealPrice()));
		// No payment is needed when the real price is null, empty, or formats to "0"; any other
		// value shows the pay section instead.
		if (bookingDetail.getRealPrice()==null || !CommonUtils.isNotEmpty(bookingDetail.getRealPrice()) ||CommonUtils.formatNumber(bookingDetail.getRealPrice()).equals("0")){
			ViewUtils.show(noNeedPayLayout);
			ViewUtils.hide(needPayLayout);
		}else {
			ViewUtils.show(needPayLayout);
			ViewUtils.hide(noNeedPayLayout);
		}

		// The contacts are shown in the DISPLAY role, and only when the list has items.
		if (CommonUtils.hasItems(bookingDetail.getBookingContects())){
			contactAdapter = new ContactListAdapter(SuccessfullBookingActivity.this, bookingDetail.getBookingContects(), ContactRole.DISPLAY, new EmptyContactListListener(this));
			personList.setAdapter(contactAdapter);
		}
	}

	@Override
	public void initViewData() {
		// The header and button handlers are helper objects built with this activity.
		header.setOnLeftImageViewClickListener(new BookingDialogCallback(this));
		backBookingButton.setOnClickListener(new BottomButtonClickListener(this));
		backIndexButton.setOnClickListener(new DialogClickListener(this));
		lookOrderButton.setOnClickListener(new OpenOrderDetailClickListener(this));
		organizationList.setOnItemClickListener(new BookingMerchantItemClickListener(this));
		payTypeGroup.setOnCheckedChangeListener(new PaymentChannelCheckedListener(this));
	}

	/**
	 * Requires showBooking to have run first. The channel and the real price go into the charge
	 * request unchanged, and the owner is fixed to "1". The loading dialog is shown here but not
	 * dismissed by this method.
	 */
	final void startPayment() {
		LoadingDialog.show(this, "请稍候");
		Payment payment = new Payment();
		payment.setOrderNo(bookingDetail.getOrderSn());
		payment.setAmount(bookingDetail.getRealPrice());
		payment.setSubject(bookingDetail.getProductName());
		payment.setBody(bookingDetail.getProductName());
		payment.setChannel(channel);
		payment.setOwner("1");
		GuanaiApi.createCharge(payment, new ChargeResultCallback(this));
	}

	/**
	 * Opens this app's own ".wxapi.WXPayEntryActivity" by explicit component, passing the charge
	 * under the Ping++ extra key. Request code 1 is the code that onActivityResult checks.
	 */
	void launchPayment(ChargeResult chargeResult) {
		Intent intent = new Intent();
		String packageName = getPackageName();
		ComponentName componentName = new ComponentName(packageName,
				packageName + ".wxapi.WXPayEntryActivity");
		intent.setComponent(componentName);

		intent.putExtra("com.pingplusplus.android.PaymentActivity.CHARGE", chargeResult.getCharge());
		startActivityForResult(intent, 1);
	}

	/**
	 * Null until showBooking stores the fetched detail.
	 */
	BookingDetail bookingDetail;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 1 with RESULT_OK is handled, and the result string picks the next
		// step.
		if (requestCode == 1&&resultCode==RESULT_OK) {
			String result = data.getStringExtra("pay_result");
			LogUtils.debug("TAG", "result:"+result);
			/**
			 * 处理返回值
			 *
			 * "success" - 支付成功 
			 "fail"    - 支付失败
			 "cancel"  - 取消支付
			 "invalid" - 支付插件未安装（一般是微信客户端未安装的情况）

			 */
			if (result.equals("success")) {
				// On success the main activity is started first, and then the pay-success screen
				// with 1 and this bookingId.
				IntentNavigator.startMainActivity(this);
				IntentNavigator.startSpecialOrderPaySuccess(this,1, bookingId);

			} else if (result.equals("fail")) {
				CommonUtils.startActivity(
						this, PhysicalGoodsPayFailureActivity.class,
						null);
			} else if (result.equals("cancel")) {
				// 取消支付时不做处理
			} else if (result.equals("invalid")) {
				CommonUtils.showToast(context, "请安装最新微信客户端");
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back opens the main activity, and the event still goes to super afterwards, so the
		// default back handling runs as well.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			IntentNavigator.startMainActivity(SuccessfullBookingActivity.this);
		}
		return super.onKeyDown(keyCode, event);
	}

}
