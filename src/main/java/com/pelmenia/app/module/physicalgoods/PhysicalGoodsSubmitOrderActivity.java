/*
 * Review-and-pay screen for a checkup package: it shows the product, lets the user apply a promo
 * code and wallet balance, and builds the booking order. Intent extras supply the store, product,
 * date and booking request; loadData fills the views, calls recalculatePrice, then asks the server
 * for the wallet balance using the cached user's phone. Helper listeners and handlers in this
 * package receive the activity and reach its package-private fields and methods. Tapping the
 * booking button validates the amount and opens a confirmation dialog whose buttons are wired to
 * helper listeners; submitOrder is not called from within this class.
 */
package com.pelmenia.app.module.physicalgoods;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.pelmenia.app.GuanaiApp;
import com.pelmenia.app.R;
import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.api.GuanaiApi;
import com.pelmenia.app.model.card.InvoiceParm;
import com.pelmenia.app.model.org.HealthCheckupStore;
import com.pelmenia.app.model.product.Product;
import com.pelmenia.app.model.product.Tag;
import com.pelmenia.app.model.user.BizResultOfSubmitOrder;
import com.pelmenia.app.model.user.BookingForm;
import com.pelmenia.app.model.user.RequestBooking;
import com.pelmenia.app.model.user.User;
import com.pelmenia.app.module.IntentNavigator;
import com.pelmenia.app.util.CacheUtils;
import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.app.util.ImageSize;
import com.pelmenia.app.util.ImageUrls;
import com.pelmenia.app.util.KeyboardUtils;
import com.pelmenia.app.util.LoadingDialog;
import com.pelmenia.app.util.LogUtils;
import com.pelmenia.base.BaseActivity;
import com.pelmenia.base.HeaderLayout;
import com.umeng.analytics.MobclickAgent;

import java.math.BigDecimal;
import java.util.List;

/**
 * @Description:套餐预约界面
 */
public class PhysicalGoodsSubmitOrderActivity extends BaseActivity implements View.OnClickListener {

	static final String TAG3 = PhysicalGoodsSubmitOrderActivity.class.getSimpleName();

	protected DisplayImageOptions imageOptions;
	private HeaderLayout header;

	/**
	 * Booking request from the intent; submitOrder and the confirmation dialog read the user name
	 * from it.
	 */
	private RequestBooking requestBooking;

	private ImageView logoImage = null;
	private TextView priceText = null;
	private TextView descriptionText = null;
	private LinearLayout tagLayout = null;
	
	private EditText promoCodeInput = null;
	TextView promoCodeConfirm = null;
	
	private TextView bookingButton = null;
	
	private TextView payPriceText = null;
	TextView walletTotalText = null;
	private TextView needInvoiceText = null;
	
	private TextView productPriceText = null;
	private TextView promoCodeFreeText = null;
	private TextView walletFreeText = null;
	
	private CheckBox walletCheckBox = null;
	
	/**
	 * Package-private so helpers built with this activity can read it; loadData and submitOrder
	 * also use it.
	 */
	Product product = null;
	
	private HealthCheckupStore checkupStore = null;
	private String bookingDate = null;

	/**
	 * Copied from the product in loadData; it stays zero if the intent had no product, which makes
	 * every deduction zero too.
	 */
	private BigDecimal salesPrice = BigDecimal.ZERO;

	/**
	 * Starts at zero and is not assigned in this class; loadUserInfo only starts the balance
	 * request.
	 */
	BigDecimal walletBalance = BigDecimal.ZERO;
	/**
	 * walletFree and promoCodeFree are the deductions actually applied, each capped by
	 * recalculatePrice so their sum never exceeds salesPrice.
	 */
	private BigDecimal walletFree = BigDecimal.ZERO;
	private BigDecimal promoCodeFree = BigDecimal.ZERO;
	
	/**
	 * Raw value of the verified promo code, which may exceed the price; recalculatePrice caps it
	 * into promoCodeFree.
	 */
	BigDecimal promoCodeValue = BigDecimal.ZERO;
	
	/**
	 * Amount left to pay; within this class only recalculatePrice assigns it.
	 */
	BigDecimal payAmount = BigDecimal.ZERO;
	
	/**
	 * Set only by an OK result for request 201; decides whether invoiceId is sent.
	 */
	private boolean hasInvoice = false;
	
	/**
	 * Accepted promo code sent with the order, where null becomes an empty string; nothing in this
	 * class assigns it.
	 */
	String promoCode = null;
	/**
	 * User's own promo code from the cached profile; checkPromoCode refuses to validate it.
	 */
	String userPromoCode = null;
	private String invoiceId = null;;
	private InvoiceParm invoiceParm = null;
	private String userPhone = null;
	
	/**
	 * Handler for the submit request, built once per activity instance.
	 */
	ApiCallback<BizResultOfSubmitOrder> orderCallback = new SubmitOrderResultHandler(this);

	@Override
	public void initArguments() {
		setContentView(R.layout.activity_goods_submint_order);
		imageOptions = CommonUtils.buildImageOptions(R.drawable.normal_load);
	}

	@Override
	public void initViewData() {
		// Any extra may be absent and leaves its field null; loadData and showConfirmDialog check
		// product, store and request for null.
		Intent intent2 = getIntent();
		if (intent2 != null) {
			checkupStore = (HealthCheckupStore) intent2.getSerializableExtra("PhysicalCenter");
			product = (Product) intent2.getSerializableExtra("Product");
			bookingDate = intent2.getStringExtra("BookingDate");
			requestBooking = (RequestBooking) intent2.getSerializableExtra("RequestBooking");
			if (LogUtils.isDebug()) {
				LogUtils.debug(TAG3, "PhysicalCenter=" + checkupStore);
				LogUtils.debug(TAG3, "Product=" + product);
				LogUtils.debug(TAG3, "requestBooking=" + requestBooking);
				LogUtils.debug(TAG3, "BoookingDate = " + bookingDate);
			}
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Page timing starts here and ends in onPause under the same page name, so the two strings
		// must stay identical.
		MobclickAgent.onPageStart("体检信息检查和支付");
		MobclickAgent.onEvent(this, "page_bodyck_reviewpay");
		MobclickAgent.onResume(this); //统计时长
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("体检信息检查和支付");
		MobclickAgent.onPause(this);
	}
	@Override
	public void initViews() {
		header = (HeaderLayout) findViewById(R.id.header_title);
		bookingButton = (TextView) findViewById(R.id.tv_booking);
		
		payPriceText = (TextView) findViewById(R.id.tv_goods_price_for_pay);
		// payAmount is still zero here; the real figure appears once loadData calls
		// recalculatePrice.
		payPriceText.setText('￥' + CommonUtils.formatNumber(payAmount));
		
		logoImage = (ImageView) findViewById(R.id.iv_goods_logo);
		priceText = (TextView) findViewById(R.id.tv_goods_price);
		descriptionText = (TextView) findViewById(R.id.tv_goods_describe);
		tagLayout = (LinearLayout) findViewById(R.id.layout_goods_tag);
		promoCodeInput = (EditText) findViewById(R.id.ed_input_promoCode_number);
		promoCodeConfirm = (TextView) findViewById(R.id.tv_promoCode_confirm);
		walletTotalText = (TextView) findViewById(R.id.tv_my_wallet_total);
		// The balance is printed with toString, not formatNumber, so its scale follows the
		// BigDecimal as stored.
		walletTotalText.setText('￥' + walletBalance.toString());
		walletCheckBox = (CheckBox) findViewById(R.id.cb_use_wallet);
		needInvoiceText = (TextView) findViewById(R.id.tv_need_invoice);
		
		productPriceText = (TextView) findViewById(R.id.tv_product_price);
		promoCodeFreeText = (TextView) findViewById(R.id.tv_goods_promoCode_free);
		walletFreeText = (TextView) findViewById(R.id.tv_my_wallet_free);
	}

	@Override
	public void loadData() {
		// Without a product the header, image, price and tags keep their layout defaults and
		// salesPrice stays zero, but prices are still recalculated and user info still loaded.
		if (product != null) {

			Long productId = product.getId();
			header.setMidText(product.getName());
			
			// The image URL is built from the id, so nothing is loaded without one.
			if (productId != null) {
				ImageLoader.getInstance().displayImage(ImageUrls.getImageUrl(productId, ImageSize.Big), logoImage, imageOptions);
			}

			priceText.setText('￥' + CommonUtils.formatNumber(product.getSalesPrice()));
			descriptionText.setText(product.getDescription());
			this.salesPrice = product.getSalesPrice();
			productPriceText.setText('￥' + CommonUtils.formatNumber(product.getSalesPrice()) );
			

			List<Tag> productTags = product.getTags();
			// Old tag views are cleared first so a reload does not duplicate tags.
			tagLayout.removeAllViews();
			if (CommonUtils.hasItems(productTags)) {

				for (Tag tag : productTags) {
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					// Margins and padding here are raw pixels, not dp.
					params.leftMargin = 5;
					params.rightMargin = 5;
					TextView tagView = new TextView(context);
					tagView.setText(tag.getTagValue().trim());
					tagView.setTextColor(context.getResources().getColor(R.color.text_color_gray_1));
					tagView.setEllipsize(TextUtils.TruncateAt.END);
					tagView.setSingleLine(true);
					tagView.setTextSize(context.getResources().getDimension(R.dimen.text_size_level_3));
					// setTextAppearance runs after the size and color calls, so any size or color
					// the style defines replaces them.
					tagView.setTextAppearance(context, R.style.top_category_scroll_view_item_text);
					tagView.setPadding(10, 5, 10, 5);

					tagLayout.addView(tagView, params);
				}

			}
		}
		// Recalculated after salesPrice is set so the deductions use the product's price; the
		// balance request is sent afterwards.
		recalculatePrice();
		loadUserInfo();
	}

	@Override
	public void initListeners() {
		header.setOnLeftImageViewClickListener(new SubmitOrderCloseCallback(this));
		bookingButton.setOnClickListener(this);
		needInvoiceText.setOnClickListener(this);
		promoCodeConfirm.setOnClickListener(this);
		// Typing in the promo field and toggling the wallet box go through helper classes that
		// hold this activity.
		promoCodeInput.addTextChangedListener(new SubmitOrderPriceWatcher(this));
		walletCheckBox.setOnCheckedChangeListener(new SubmitOrderCheckedListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_booking:
			// The keyboard is hidden only when the dialog opens; a rejected amount leaves it up.
			if (isPaymentValid()) {
				showConfirmDialog();
				KeyboardUtils.hideKeyboard(this);
			}
			break;
		case R.id.tv_promoCode_confirm:
			// This local shadows the promoCode field; the field is not changed here.
			String promoCode = promoCodeInput.getText().toString();
			checkPromoCode(promoCode);
			break;
		case R.id.tv_need_invoice:
			// Request code 201 is matched in onActivityResult; the last invoice params are passed
			// to the invoice screen.
			IntentNavigator.startInvoiceInformation(this,invoiceParm,201);
			break;
		}
	}
	/**
	 * 提交预约
	 */
	final void submitOrder() {
		// Needs requestBooking and product to be non-null, since both are dereferenced without
		// checks; amounts come from the last recalculatePrice run.
		BookingForm bookingForm = new BookingForm();
		String userId = GuanaiApp.getInstance().getRelatedUserId();
		// Order type, payment method, quantity and product type are fixed strings; amounts are
		// sent as formatted by CommonUtils.formatNumber.
		bookingForm.setOrderType("7");
		bookingForm.setUserId(userId);
		bookingForm.setUserName(requestBooking.getUserName());
		bookingForm.setOrderPaymentMethod("0");
		bookingForm.setProductId("" + product.getId());
		bookingForm.setProductQty("1");
		bookingForm.setTotalAmt(CommonUtils.formatNumber(salesPrice));
		bookingForm.setPaymentAmt(CommonUtils.formatNumber(payAmount));
		bookingForm.setBanlanceChargeAmt(CommonUtils.formatNumber(walletFree));
		// This sends the capped promoCodeFree, not the raw promoCodeValue. A code worth 120 on a
		// price of 100 sends 100 here.
		bookingForm.setPromoCodeChargeAmt(CommonUtils.formatNumber(promoCodeFree));
		
		bookingForm.setProductType("0");
		bookingForm.setRemark("");
		// A null promoCode is sent as an empty string rather than left out.
		if (promoCode != null) {
			bookingForm.setPromoCode(promoCode);
		} else {
			bookingForm.setPromoCode("");	//促销码
	}	
		// The invoice id goes out only after an invoice was added through request 201; otherwise
		// an empty id is sent.
		if (hasInvoice) {
			bookingForm.setUserInvoiceId(invoiceId);
		} else {
			bookingForm.setUserInvoiceId(""); // 发票信息
		}
		GuanaiApi.submitBookingOrder(bookingForm, orderCallback);
		// The loading dialog is shown after the request is dispatched; this method does not
		// dismiss it.
		LoadingDialog.show(this, "请稍候");
	}

	private boolean isPaymentValid() {
		// Only a negative payAmount is rejected; zero passes, so a fully covered order can still
		// go ahead.
		boolean result = true;
		if (payAmount.compareTo(BigDecimal.ZERO) < 0) {
			result = false;
		}
		if (!result) {
			CommonUtils.showToast(getApplicationContext(), "支付信息有误");
		}
		return result;
	}

	/**
	 * 重新计算实付金额,更新实付金额视图
	 */
	final void recalculatePrice() {
		// Example: on a price of 100, a code worth 120 gives promoCodeFree 100, one worth 30 gives
		// 30, and a zero or negative value gives 0.
		if (promoCodeValue.compareTo(BigDecimal.ZERO) > 0) {
			if (promoCodeValue.compareTo(salesPrice) > 0) {//促销码金额大于产品销售价
				promoCodeFree = salesPrice;//产品的销售价
			} else {//促销码金额不大于产品销售价
				promoCodeFree = promoCodeValue;//促销码金额
			}
		} else {
			promoCodeFree = BigDecimal.ZERO;
		}
		
		
		// The wallet covers what the code leaves: price 100, code 30 and balance 50 give
		// walletFree 50 and payAmount 20; balance 80 gives walletFree 70 and payAmount 0; an
		// unchecked box or zero balance gives 0.
		if (walletCheckBox.isChecked()) {//选中使用钱包用款
			if (walletBalance.compareTo(BigDecimal.ZERO) > 0) {//钱包余额大于0
				BigDecimal afterCodeFree = salesPrice.subtract(promoCodeFree);//销售价减去促销码减免的金额
				if (walletBalance.compareTo(afterCodeFree) > 0) {//钱包余额大于，销售价-促销码减免金额后的价钱
					walletFree = afterCodeFree;//钱包减免的金额（即不需要付钱）
				} else {
					walletFree = walletBalance;//钱包余额全部抵扣
				}
			} else {
				walletFree = BigDecimal.ZERO;
			}
		} else {
			walletFree = BigDecimal.ZERO;
		}
		
		// With a non-negative salesPrice both deductions are capped, so payAmount stays between
		// zero and salesPrice.
		payAmount = salesPrice.subtract(promoCodeFree).subtract(walletFree);
		if (LogUtils.isDebug()) {
			LogUtils.debug(TAG3, " mPricePay= " + payAmount);
			LogUtils.debug(TAG3, " mWalletFree= " + walletFree);
			LogUtils.debug(TAG3, " mPromoCodeFree= " + promoCodeFree);
		}
		// All three price labels are refreshed here, so this method must run only after initViews
		// has bound them and walletCheckBox.
		walletFreeText.setText("-￥" + CommonUtils.formatNumber(walletFree));
		promoCodeFreeText.setText("-￥" + CommonUtils.formatNumber(promoCodeFree));
		payPriceText.setText('￥' + CommonUtils.formatNumber(payAmount));
	}

	/**
	 * 校验促销码正确性
	 * 
	 * @param promoCode
	 */
	private void checkPromoCode(String promoCode) {
		// Empty input is ignored without feedback.
		if (!TextUtils.isEmpty(promoCode)) {
			// The user's own code is rejected locally with a toast and never sent to the server.
			if (promoCode.equals(userPromoCode)) {
				CommonUtils.showToast(getApplicationContext(), getString(R.string.hint_promo_code_invalid));
			} else {
				// The handler is given the typed code, since the promoCode field is not set here.
				SubmitOrderPromoCodeHandler checkPromoCallback = new SubmitOrderPromoCodeHandler(this, promoCode);
				GuanaiApi.checkPromoCode(promoCode, checkPromoCallback);
			}
		}
	}

	/**
	 * 读取缓存的用户信息，并通过用户手机号获取用户钱包余额信息
	 */
	private void loadUserInfo() {
		// 从缓存中获取用户登陆手机号
		User user = CacheUtils.load("userInfo", User.class);
		// With no cached user, userPhone stays null on first load and no balance request is made,
		// leaving walletBalance at zero.
		if (user != null) {
			userPhone = user.getUserMobilePhone();
			userPromoCode = user.getPromoCode();
			if (LogUtils.isDebug()) {
				LogUtils.debug(TAG3, "user = " + user);
			}
		}
		if (!TextUtils.isEmpty(userPhone)) {
			// 获取用户钱包余额信息
			SubmitOrderBalanceHandler balanceCallback = new SubmitOrderBalanceHandler(this);
			// The balance lookup goes by phone number, and the handler gets this activity.
			GuanaiApi.getAccountId(userPhone, balanceCallback);
		}
	}

	/**
	 * 显示用户预约确认对话框
	 */
	private void showConfirmDialog() {
		View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_confirm_submit_info_layout, null);
		Dialog confirmDialog = LoadingDialog.createDialog(this, contentView);
		confirmDialog.setCanceledOnTouchOutside(true);

		Display display = getWindow().getWindowManager().getDefaultDisplay();
		Window dialogWindow = confirmDialog.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		// The dialog is 90% of the display width; a 1080-pixel display gives 972.
		lp.width = (int) (display.getWidth() * 0.9);
		lp.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
		dialogWindow.setAttributes(lp);
		dialogWindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
		TextView userNameText = (TextView) contentView.findViewById(R.id.tv_user_name);
		TextView productNameText = (TextView) contentView.findViewById(R.id.tv_product_name);
		TextView priceTotalText = (TextView) contentView.findViewById(R.id.tv_pay_amount);
		TextView storeNameText = (TextView) contentView.findViewById(R.id.tv_store_name);
		TextView bookingDateText = (TextView) contentView.findViewById(R.id.tv_booking_date);

		TextView cancelText = (TextView) contentView.findViewById(R.id.textview_cancel);
		TextView okText = (TextView) contentView.findViewById(R.id.textview_ok);
		// Name and amount are filled only when requestBooking exists; the amount shown is the
		// current payAmount.
		if (requestBooking != null) {
			userNameText.setText(requestBooking.getUserName());
			priceTotalText.setText('￥' + CommonUtils.formatNumber(payAmount));
		}

		if (product != null) {
			productNameText.setText(product.getName());
		}

		if (checkupStore != null) {
			storeNameText.setText(checkupStore.getName());
		}
		// The date is set even when null, which leaves the field empty.
		bookingDateText.setText(bookingDate);

		confirmDialog.show();

		// Each button listener gets this activity together with the dialog instance.
		okText.setOnClickListener(new SubmitOrderConfirmListener(this,confirmDialog));

		cancelText.setOnClickListener(new SubmitOrderDismissListener(this, confirmDialog));

	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only an OK result for the invoice request changes invoice state; a cancel keeps any
		// earlier invoice.
		if (requestCode == 201 && resultCode == Activity.RESULT_OK) {
			if(LogUtils.isDebug()){
				LogUtils.debug("TAG", "TAG:"+data.getStringExtra("ReturnObject"));
			}
			// ReturnObject is the invoice id later sent by submitOrder; parm is kept for the next
			// invoice screen launch.
			invoiceId = data.getStringExtra("ReturnObject");
			invoiceParm = (InvoiceParm)data.getSerializableExtra("parm");
			needInvoiceText.setText("已添加发票");
			needInvoiceText.setTextColor(getResources().getColor(R.color.text_color_green));
			hasInvoice = true;
		}
	}
}
