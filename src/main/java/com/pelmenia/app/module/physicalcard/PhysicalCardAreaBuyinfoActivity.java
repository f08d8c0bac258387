/*
 * Lets a user confirm a physical card purchase. It shows the product passed in the launching
 * intent and lets the user set quantity, delivery address, invoice and promo code, then turns
 * these choices into an order. Balance, promo and address data arrive asynchronously through
 * callback objects started from initViews and onResume. The views and one OrderParm shared across
 * methods hold the current choice. calculateAmounts splits the total between promo code, balance
 * and cash, and submitOrder copies those amounts into the OrderParm before calling createOrder,
 * while the address and invoice screens report back through onActivityResult under request codes
 * 202 and 201.
 */
package com.pelmenia.app.module.physicalcard;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmenia.app.GuanaiApp;
import com.pelmenia.app.R;
import com.pelmenia.app.api.GuanaiApi;
import com.pelmenia.app.api.NetworkUtils;
import com.pelmenia.app.model.address.Address;
import com.pelmenia.app.model.card.InvoiceParm;
import com.pelmenia.app.model.card.OrderParm;
import com.pelmenia.app.model.product.Product;
import com.pelmenia.app.module.IntentNavigator;
import com.pelmenia.app.module.address.AddressModifyActivity;
import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.app.util.LogUtils;
import com.pelmenia.app.util.ViewUtils;
import com.pelmenia.base.BaseActivity;
import com.pelmenia.base.HeaderLayout;
import com.umeng.analytics.MobclickAgent;

import java.math.BigDecimal;
import java.util.List;

/**
 * Button clicks come through onClick, while text, checkbox and header events go to separate
 * listener objects that each receive this activity.
 */
public class PhysicalCardAreaBuyinfoActivity extends BaseActivity implements
                                                                  View.OnClickListener {
    private HeaderLayout headerLayout;

    private LinearLayout addressLayout;

    private RelativeLayout noAddressLayout;

    private TextView addressContactView;

    private TextView addressPhoneView;

    private TextView addressTextView;

    private TextView packageNameView;

    private TextView packagePriceView;

    /** 账户余额 */
    TextView balanceAmountView;

    /** 商品原价 */
    private TextView productPriceView;

    /** 应付金额 */
    private TextView actualAmountView;

    private TextView fillinView;

    /** 配送信息 */
    private RelativeLayout distributionLayout;

    private Button reductionButton;

    private Button addButton;

    EditText numberEdit;

    /** 余额复选框 */
    private CheckBox checkBox;

    private TextView invoiceTextView;

    /** 订单支付按钮 */
    private TextView payButton;

    /** 发票信息 */
    private RelativeLayout invoiceLayout;

    /** 购买总价 */
    private BigDecimal totalAmount = BigDecimal.ZERO;

    /** 应付金额 */
    BigDecimal paymentAmount = BigDecimal.ZERO;

    /** 余额可用金额 */
    BigDecimal balanceAvailable = BigDecimal.ZERO;

    /** 优惠码可用金额 */
    BigDecimal promoAvailable = BigDecimal.ZERO;

    /** 余额抵用金额 */
    BigDecimal balanceChargeAmount = BigDecimal.ZERO;

    /** 优惠码抵用金额 */
    private BigDecimal promoChargeAmount = BigDecimal.ZERO;

    /** 购买数量 */
    int quantity = 1;

    /** 商品销售单价 */
    private BigDecimal salesPrice = BigDecimal.ZERO;

    /**
     * Set from the "products" extra in initArguments; initViews dereferences it without a null
     * check, so the launching intent must carry it.
     */
    Product product;

    /**
     * Accumulates the order across the screen: showAddress writes the address id, an invoice
     * result writes the invoice id, and submitOrder fills in the remaining fields just before
     * sending.
     */
    private OrderParm orderParm = new OrderParm();

    /** 地址列表 */
    List<Address> addressList;

    /**
     * Last address returned under request code 202; it is also handed to the address picker and
     * delivery screens when they are opened.
     */
    Address address;

    /**
     * Invoice details returned under request code 201 and passed back into the invoice screen on
     * the next visit; null until the first invoice result arrives.
     */
    private InvoiceParm invoiceParm;

    /** 余额抵用 */
    TextView deductionView;

    /** 优惠码 */
    String promoCode;

    /** 优惠码输入框 */
    private EditText promoCodeEdit;

    /** 优惠码确定按钮 */
    TextView promoCodeConfirmView;

    /**
     * Made visible before the promo-code check and before order creation.
     */
    ProgressBar progressBar;

    /** 优惠码抵用金额 */
    TextView discountView;

    /**
     * When true, tapping the address block opens AddressModifyActivity flagged with isFirst
     * instead of the address picker; it starts false and this class only reads it.
     */
    boolean addressFirstMode = false;

    @Override
    public void initArguments() {

        // The layout is set here, right after reading the product, so the views that initViews
        // looks up already exist.
        product = (Product) getIntent().getSerializableExtra("products");
        setContentView(R.layout.physical_buyinformation);

    }

    @Override
    public void onResume() {

        super.onResume();
        // Reloads the address list each time the screen comes to the foreground; on first show
        // this runs alongside the default-address request from initViews, each with its own
        // callback.
        refreshAddresses();
        // The page name must match the one passed to onPageEnd in onPause so Umeng can pair the
        // start and end of the page view.
        MobclickAgent.onPageStart("实体卡购买信息确认和补全");
        MobclickAgent.onEvent(this, "page_bodycard_buyinfo");
        MobclickAgent.onResume(this);

    }

    /**
     * Result handling is left to AddressListCallback, which holds a reference to this activity.
     */
    private void refreshAddresses() {

        GuanaiApi.listAddresses(GuanaiApp.getInstance().getRelatedUserId(),
                new AddressListCallback(this));

    }

    @Override
    public void onPause() {

        super.onPause();

        MobclickAgent.onPageEnd("实体卡购买信息确认和补全");
        MobclickAgent.onPause(this);

    }

    @Override
    public void initViews() {

        addressLayout = (LinearLayout) findViewById(R.id.address_ll);

        noAddressLayout = (RelativeLayout) findViewById(R.id.no_address_rl);

        addressContactView = (TextView) findViewById(R.id.tv_address_contact);
        addressPhoneView = (TextView) findViewById(R.id.tv_address_phone);
        addressTextView = (TextView) findViewById(R.id.tv_address_text);
        packageNameView = (TextView) findViewById(R.id.package_name);
        packagePriceView = (TextView) findViewById(R.id.package_price);
        balanceAmountView = (TextView) findViewById(R.id.my_balanceamount);
        productPriceView = (TextView) findViewById(R.id.product_price);
        actualAmountView = (TextView) findViewById(R.id.actual_amount);
        fillinView = (TextView) findViewById(R.id.fillin);

        // The unit price is cached for calculateAmounts; all three price labels start at one
        // unit's price because quantity starts at 1.
        salesPrice = product.getSalesPrice();
        packageNameView.setText(product.getName());
        packagePriceView.setText("￥"
                        + CommonUtils.formatNumber(product.getSalesPrice()));

        productPriceView.setText("￥"
                        + CommonUtils.formatNumber(product.getSalesPrice()));
        actualAmountView.setText("￥"
                        + CommonUtils.formatNumber(product.getSalesPrice()));

        // 配送信息
        distributionLayout =
                        (RelativeLayout) findViewById(R.id.distribution_information);
        // 发票信息
        invoiceLayout = (RelativeLayout) findViewById(R.id.invoice_infomation);
        reductionButton = (Button) findViewById(R.id.reduction_button);
        addButton = (Button) findViewById(R.id.add_button);
        numberEdit = (EditText) findViewById(R.id.number_edittext);
        // Matches the initial quantity field value of 1.
        numberEdit.setText("1");
        checkBox = (CheckBox) findViewById(R.id.checkbox);
        payButton = (TextView) findViewById(R.id.pay_button);
        invoiceTextView = (TextView) findViewById(R.id.invoice_text);
        discountView = (TextView) findViewById(R.id.discount);
        deductionView = (TextView) findViewById(R.id.deduction);
        promoCodeEdit =
                        (EditText) findViewById(R.id.ed_input_promoCode_number);
        promoCodeConfirmView =
                        (TextView) findViewById(R.id.tv_promoCode_confirm);

        progressBar = (ProgressBar) findViewById(R.id.app_progressbar);

        headerLayout = (HeaderLayout) findViewById(R.id.header_title);

        // Both requests are asynchronous, so their results reach this activity through
        // PromoBalanceCallback and DefaultAddressCallback only after initViews has returned.
        loadAccount();
        loadDefaultAddress();
    }


    /**
     * Uses the same list request as refreshAddresses but a different callback, so the two can
     * treat the same list differently.
     */
    private void loadDefaultAddress() {
        GuanaiApi.listAddresses(GuanaiApp.getInstance().getRelatedUserId(),
                new DefaultAddressCallback(this));

    }

    private void loadAccount() {
        // The account is looked up by the user's mobile phone number, whereas addresses are looked
        // up by the related user id.
        GuanaiApi.getAccountId(GuanaiApp.getInstance().getUserMobilePhone(),
                new PromoBalanceCallback(this));
    }

    @Override
    public void initViewData() {

        // While both available amounts are still at their initial zero, this pass shows the
        // payable amount as salesPrice times quantity.
        calculateAmounts();
    }

    @Override
    public void initListeners() {

        promoCodeConfirmView.setOnClickListener(this);
        invoiceLayout.setOnClickListener(this);
        reductionButton.setOnClickListener(this);
        addButton.setOnClickListener(this);
        distributionLayout.setOnClickListener(this);
        payButton.setOnClickListener(this);
        addressLayout.setOnClickListener(this);
        // Setting numberEdit's text from code in onClick also fires this watcher, because an
        // Android TextWatcher does not tell user edits apart from programmatic ones.
        numberEdit.addTextChangedListener(new QuantityTextWatcher(this));

        checkBox.setOnCheckedChangeListener(new BalanceCheckedListener(this));

        promoCodeEdit.addTextChangedListener(new PromoCodeTextWatcher(this));

        headerLayout.setOnLeftImageViewClickListener(new BuyInfoFinishListener(
                        this));

    }

    @Override
    public void loadData() {}

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        // 减
            case R.id.reduction_button:
                // Quantity can step down to 0; a zero quantity is stopped later by the pay check,
                // not here.
                if (quantity > 0) {
                    quantity--;
                    numberEdit.setText("" + quantity);
                }
                break;
            // 加
            case R.id.add_button:
                quantity++;
                // Changing the text notifies QuantityTextWatcher; this branch does not call
                // calculateAmounts itself.
                numberEdit.setText("" + quantity);
                break;
            case R.id.tv_promoCode_confirm:
                // 验证优惠码
                checkPromoCode(promoCode);
                break;

            // 收货人地址
            case R.id.address_ll:
                MobclickAgent.onEvent(context, "click_buyinfo_dis");
                // The address picker, the address editor and the delivery screen all return under
                // request code 202, so onActivityResult handles their results the same way.
                if (addressFirstMode) {
                    Intent intent = new Intent(this, AddressModifyActivity.class);
                    intent.putExtra("isFirst", true);
                    startActivityForResult(intent, 202);
                } else {
                    IntentNavigator
                                    .startAddressPick(this, 202, address);
                }
                break;
            // 配送信息
            case R.id.distribution_information:
                IntentNavigator.startDistributionInformation(this, address ,202);
                break;
            // 发票信息
            case R.id.invoice_infomation:
                // The current InvoiceParm, which is null the first time, is passed to the invoice
                // screen; its result returns under 201.
                IntentNavigator.startInvoiceInformation(
                                (Activity) context, invoiceParm, 201);
                break;
            // 订单支付
            case R.id.pay_button:
                
                // Checked first: showAddress sets this id and clears it to null when there is no
                // address, so this path never calls submitOrder without an address id.
                if(orderParm.getAddressId() == null){
                    CommonUtils.showToast(context, "请完善地址信息");
                    return;
                }

                // The network is checked before quantity. For example, pressing minus at quantity
                // 1 leaves 0, so with the network up the zero-quantity toast appears instead of a
                // submission.
                if (NetworkUtils.isNetworkAvailable()) {
                    if (quantity > 0) {
                        submitOrder();
                    } else {
                        CommonUtils.showToast(context, "购买数量不能为0");
                    }
                } else {
                    CommonUtils.showToast(context, "检查网络是否连接");
                }
                break;
        }
    }

    /**
     * The code is also given to PromoCodeCallback, so the response is tied to the code that was
     * asked about.
     */
    private void checkPromoCode(String code) {
        ViewUtils.show(progressBar);
        GuanaiApi.queryPromotionByCode(code, new PromoCodeCallback(this,
                        code));
    }

    private void submitOrder() {
        ViewUtils.show(progressBar);
        // The amounts are the ones last computed by calculateAmounts and are sent as formatted
        // strings; the address and invoice ids were set earlier by showAddress and
        // onActivityResult.
        orderParm.setUserName(GuanaiApp.getInstance().getNickName());
        orderParm.setUserId(GuanaiApp.getInstance().getRelatedUserId());
        orderParm.setBanlanceChargeAmt(CommonUtils.formatNumber(balanceChargeAmount));
        orderParm.setPaymentAmt(CommonUtils.formatNumber(paymentAmount));
        orderParm.setTotalAmt(CommonUtils.formatNumber(totalAmount));
        orderParm.setProductId(String.valueOf(product.getId()));
        orderParm.setProductQty(String.valueOf(quantity));
        orderParm.setPromoCodeChargeAmt(CommonUtils
                        .formatNumber(promoChargeAmount));
        
        orderParm.setPromoCode(promoCode);
        // The response goes to InvoiceCallback, which holds this activity; this method does not
        // hide the progress bar it showed.
        GuanaiApi.createOrder(orderParm, new InvoiceCallback(this));
    }

    /**
     * Promo value is applied before balance, and balance is applied only when the checkbox is
     * ticked. Example: price 100 and quantity 3 give a total of 300; with the box ticked, promo 50
     * and balance 100 cannot cover it, so the promo charge is 50, the balance charge is 100 and
     * the payment is 150.
     */
    final void calculateAmounts() {
        totalAmount = salesPrice.multiply(new BigDecimal(quantity));
        if (LogUtils.isDebug()) {
            LogUtils.debug("TAG", "final:" + totalAmount + "amount:"
                            + quantity);
        }

        // 计算勾上余额后的应付金额
        productPriceView.setText("￥" + CommonUtils.formatNumber(totalAmount));
        if (checkBox.isChecked()) {
            // Promo plus balance covers the total. For example, total 300 with promo 50 and
            // balance 400 gives promo charge 50, balance charge 250 and payment 0.
            if (promoAvailable.add(balanceAvailable).compareTo(totalAmount) >= 0) {
                if (promoAvailable.compareTo(totalAmount) >= 0) {
                    // 优惠码够抵用
                    promoChargeAmount = totalAmount;
                    balanceChargeAmount = BigDecimal.ZERO;
                } else {
                    balanceChargeAmount = totalAmount.subtract(promoAvailable);
                    promoChargeAmount = promoAvailable;
                }
                paymentAmount = BigDecimal.ZERO;
            } else {
                paymentAmount = totalAmount.subtract(balanceAvailable).subtract(promoAvailable);
                promoChargeAmount = promoAvailable;
                balanceChargeAmount = balanceAvailable;
            }
            deductionView.setText("-￥"
                            + CommonUtils.formatNumber(balanceChargeAmount));
        } else {
            // Without balance, total 300 and promo 50 give payment 250 and promo charge 50; a
            // promo of 300 or more gives payment 0.
            if (promoAvailable.compareTo(totalAmount) >= 0) {
                paymentAmount = BigDecimal.ZERO;
                promoChargeAmount = totalAmount;
            } else {
                paymentAmount = totalAmount.subtract(promoAvailable);
                promoChargeAmount = promoAvailable;
            }
        }
        actualAmountView.setText("￥"
                        + CommonUtils.formatNumber(paymentAmount));
        discountView.setText("-￥"
                        + CommonUtils.formatNumber(promoChargeAmount));
    }
    

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Invoice screen result: "ReturnObject" carries the invoice id stored in orderParm, and
        // "parm" carries the InvoiceParm kept for the next visit.
        if (requestCode == 201) {
            if (resultCode == Activity.RESULT_OK) {
                if (LogUtils.isDebug()) {
                    LogUtils.debug("TAG", "TAG:"
                                    + data.getStringExtra("ReturnObject"));
                }
                orderParm.setUserInvoiceId(data
                                .getStringExtra("ReturnObject"));
                invoiceParm =
                                (InvoiceParm) data
                                                .getSerializableExtra("parm");
                invoiceTextView.setText("已添加发票");
                invoiceTextView.setTextColor(getResources().getColor(
                                R.color.text_color_green));
            }
        } else if (requestCode == 202) {
            if (resultCode == RESULT_OK) {
                // Every 202 screen returns the chosen address under "address"; a null address
                // brings back the no-address panel, and orderParm is not changed in that case.
                address = (Address) data.getSerializableExtra("address");
                if (address != null) {
                    showAddress(address);
                    fillinView.setText("已填写");
                    fillinView.setTextColor(getResources().getColor(
                                    R.color.text_color_green));
                    LogUtils.debug("TAG", "bean:"
                                    + address
                                    + "parm:"
                                    + data.getStringExtra("adressid"));
                } else {
                    noAddressLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Ties the displayed address to orderParm: a non-null address sets its id, and null clears it,
     * which is the value the pay check tests.
     */
    void showAddress(Address address) {
        if (address != null) {
            noAddressLayout.setVisibility(View.GONE);
            addressContactView.setText("收货人:" + address.getContact());
            addressPhoneView.setText(address.getCellPhone());
            // For example, a default address prints "【默认】收货地址：" followed by the province, city,
            // district and street text joined with no separators.
            addressTextView.setText((address.isDefault() ? "【默认】"
                            : "") + "收货地址："
                            + address.getArea_ProvinceName()
                            + address.getArea_CityName()
                            + address.getArea_DistrictName()
                            + address.getAddr());

            // The numeric id is turned into a string by concatenation, because OrderParm takes ids
            // as strings.
            orderParm.setAddressId(address.getId() + "");
        } else {
            noAddressLayout.setVisibility(View.VISIBLE);
            orderParm.setAddressId(null);
        }
    }

}
