/*
 * Shows a product's name and sales price and the amount due, all taken from the launching Intent,
 * then turns a tap on the pay button into a charge request. requestCharge fills a Payment from the
 * order id, amount, product name and selected channel, and sends it through GuanaiApi.createCharge
 * with a PhysicalGoodsPaymentCallback. startPayment hands a returned charge to the app's
 * WXPayEntryActivity under request code 1, and onActivityResult reads the outcome back. The view
 * lookups in initViews depend on the layout that initArguments sets.
 */
package com.pelmenia.app.module.physicalgoods;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.pelmenia.app.R;
import com.pelmenia.app.api.GuanaiApi;
import com.pelmenia.app.model.payment.ChargeResult;
import com.pelmenia.app.model.payment.Payment;
import com.pelmenia.app.model.payment.PaymentChannel;
import com.pelmenia.app.model.product.Product;
import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.app.util.LoadingDialog;
import com.pelmenia.app.util.LogUtils;
import com.pelmenia.app.util.ViewUtils;
import com.pelmenia.base.BaseActivity;
import com.pelmenia.base.HeaderLayout;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

public class PhysicalGoodsPaymentActivity extends BaseActivity implements
		View.OnClickListener {
	private static final String TAG = PhysicalGoodsPaymentActivity.class
			.getSimpleName();

	private TextView mPayButton = null;
	private TextView mGoodsNameTv = null;
	private TextView mGoodsPriceTv = null;
	private TextView mGoodsPriceOfPayTv = null;

	private Product mProduct = null;
	private String mAmountOfPayment;
	private String mOrderId;

	private HeaderLayout mHeaderLayout;
	private RadioGroup mPayTypeRadioGroup;
	private RadioButton mAlipayRb;
	private RadioButton mWeixinRb;
	private IWXAPI msgApi;
	// 默认支付方式:支付宝
	String mPayChannel = PaymentChannel.Alipay.getVal();

	@Override
	public void initArguments() {
		setContentView(R.layout.activity_goods_payment);
		parseIntent();
	}

	public void parseIntent() {
		Intent intent = getIntent();
		if (intent != null) {
			// Each extra is read by key, and any missing one stays null; mAmountOfPayment is shown
			// and charged exactly as the string it arrives as.
			mProduct = (Product) intent.getSerializableExtra("Product");
			mAmountOfPayment = intent.getStringExtra("AmountOfPayment");
			mOrderId = intent.getStringExtra("OrderId");

			if (LogUtils.isDebug()) {
				LogUtils.debug(TAG, "Product=" + mProduct);
				LogUtils.debug(TAG, "PhysicalCenter=" + mAmountOfPayment);
				LogUtils.debug(TAG, "orderId = " + mOrderId);
			}

		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("实体卡支付"); // 统计页面
		MobclickAgent.onEvent(this, "page_bodycard_reviewpay");
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("实体卡支付");
		MobclickAgent.onPause(this);
	}

	@Override
	public void initViews() {
		mHeaderLayout = (HeaderLayout) findViewById(R.id.header_title);

		mPayButton = (TextView) findViewById(R.id.tv_pay);
		mGoodsNameTv = (TextView) findViewById(R.id.tv_goods_name);
		mGoodsPriceTv = (TextView) findViewById(R.id.tv_goods_price);
		mGoodsPriceOfPayTv = (TextView) findViewById(R.id.tv_goods_price_for_pay);
		mPayTypeRadioGroup = (RadioGroup) findViewById(R.id.pay_type);
		mAlipayRb = (RadioButton) findViewById(R.id.pay_zhifubao);
		mWeixinRb = (RadioButton) findViewById(R.id.pay_weixin);

		// Registering gives an API object that can report whether WeChat is installed; without the
		// client the WeChat option is hidden, leaving Alipay, the default channel, visible.
		msgApi = WXAPIFactory.createWXAPI(this, null);
		msgApi.registerApp("YOUR_WECHAT_APP_ID");

		if (!msgApi.isWXAppInstalled()) {
			ViewUtils.hide(mWeixinRb);
		}
	}

	@Override
	public void loadData() {
	}

	@Override
	public void initViewData() {
		if (mProduct != null) {
			mGoodsPriceTv.setText("￥" + CommonUtils.formatNumber(mProduct.getSalesPrice()));
			mGoodsNameTv.setText(mProduct.getName());
		}
		// The amount due comes from its own extra, so it is shown even when no Product was passed.
		mGoodsPriceOfPayTv.setText("￥"
				+ CommonUtils.formatNumber(mAmountOfPayment));
		
	}

	@Override
	public void initListeners() {
		mHeaderLayout
				.setOnLeftImageViewClickListener(new PhysicalGoodsPaymentCloseListener(this));
		mPayButton.setOnClickListener(this);
		mPayTypeRadioGroup
				.setOnCheckedChangeListener(new PhysicalGoodsPaymentChannelListener(
						this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_pay:
			requestCharge();
			break;
		default:
			break;
		}
	}

	/**
	 * Reads mProduct.getName() for both subject and body, so it requires the Product extra. The
	 * loading dialog is shown before the network call, and the channel sent is mPayChannel, which
	 * starts as the Alipay value.
	 */
	private void requestCharge() {
		LoadingDialog.show(this, "请稍候");

		Payment payment = new Payment();
		payment.setOrderNo(mOrderId);
		payment.setAmount(mAmountOfPayment);
		payment.setSubject(mProduct.getName());
		payment.setBody(mProduct.getName());
		payment.setChannel(mPayChannel);
		payment.setOwner("0");

		GuanaiApi.createCharge(payment,
				new PhysicalGoodsPaymentCallback(this));
	}

	/**
	 * 调起微信支付的方法，把 charge 交给支付页面
	 */
	final void startPayment(ChargeResult chargeResult) {
		Intent intent = new Intent();
		String packageName = getPackageName();
		// The explicit component points into this app's own package, so the charge goes to its
		// wxapi.WXPayEntryActivity; request code 1 is the code onActivityResult checks.
		ComponentName componentName = new ComponentName(packageName, packageName
				+ ".wxapi.WXPayEntryActivity");
		intent.setComponent(componentName);
		intent.putExtra("com.pingplusplus.android.PaymentActivity.CHARGE", chargeResult.getCharge());
		startActivityForResult(intent, 1);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 处理微信支付结果
		if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
			String result = data.getStringExtra("pay_result");
			LogUtils.debug("TAG", "result:" + result);

			if (result.equals("success")) {
				CommonUtils.startActivity(this, PhysicalGoodsPaySuccessActivity.class,null);
				finish();
			} else if(result.equals("fail")) {
				CommonUtils.startActivity(this, PhysicalGoodsPayFailureActivity.class,null);

			}else if(result.equals("cancel")){  //用户点击取消
			
			}else if(result.equals("invalid")){  //未安装微信客户端
				CommonUtils.showToast(context, "请安装最新微信客户端");
			}
				
			
		}
	}
	
}
