/*
 * Collects a checkup booking for one product at one store on one date: the store, product and date
 * come from the Intent, and each person to be checked is one entry in the contacts list, which is
 * passed to ContactListAdapter. Pricing keeps a shared set of BigDecimal fields: unitPrice,
 * promoAmount and walletBalance go in, and calculatePrice derives promoDeduction, walletDeduction
 * and payableAmount, which then feed the labels, the confirm dialog and the submitted form.
 * Several of these fields are package-private, so the listener and handler classes in this package
 * can reach them. The booking button runs checkInput, then showConfirmDialog, and submitOrder
 * builds a BookingForm and sends it with submitCallback.
 */
package com.pelmenia.app.module.physicalgoods;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmenia.app.GuanaiApp;
import com.pelmenia.app.R;
import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.api.GuanaiApi;
import com.pelmenia.app.model.contact.Contact;
import com.pelmenia.app.model.org.HealthCheckupStore;
import com.pelmenia.app.model.product.Product;
import com.pelmenia.app.model.user.BizResultOfSubmitOrder;
import com.pelmenia.app.model.user.BookingForm;
import com.pelmenia.app.model.user.User;
import com.pelmenia.app.module.contacts.ContactsPickerActivity;
import com.pelmenia.app.module.contacts.PickType;
import com.pelmenia.app.module.store.ContactListAdapter;
import com.pelmenia.app.module.store.ContactRole;
import com.pelmenia.app.util.CacheUtils;
import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.app.util.DateUtils;
import com.pelmenia.app.util.KeyboardUtils;
import com.pelmenia.app.util.LoadingDialog;
import com.pelmenia.app.util.LogUtils;
import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.app.util.ViewUtils;
import com.pelmenia.base.BaseActivity;
import com.pelmenia.base.HeaderLayout;
import com.pelmenia.base.view.MyListView;
import com.umeng.analytics.MobclickAgent;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 预约信息填写
 *
 */
public class PhysicalGoodsSubmitInfoActivity extends BaseActivity implements View.OnClickListener {

    //日志Tag
    static final String TAG2 = PhysicalGoodsSubmitInfoActivity.class.getSimpleName();
    // 正在选择体检人的列表位置
    int pendingContactIndex;
    //头布局
    private HeaderLayout headerLayout;
    //底部总计容器
    private RelativeLayout totalPriceLayout;
    //总计价格显示
    private TextView totalPriceText;
    //机构名称
    private TextView institutionNameText;
    //预约时间
    private TextView bookingTimeText;
    //预约人数
    private TextView bookingNumberText;
    //预约人信息列表
    private MyListView personListView;
    //预约按钮
    private TextView bookingButton;
    //预约人信息列表适配器
    private ContactListAdapter contactAdapter;
    // 选择就诊人布局
    private TextView pickContactText;
    // 套餐名称
    private TextView productNameText;
    // 套餐价格
    private TextView productPriceText;
    // 套餐原价
    private TextView oldPriceText;
    //计算总价时的单价
    private BigDecimal unitPrice = BigDecimal.ZERO;
    /**
     * Supplies the store name shown on the page and in the dialog, and the store id written into
     * every booking entry.
     */
    private HealthCheckupStore healthCheckupStore = null;
    /**
     * The intent must carry a Product, because parseIntent reads its sales price right away.
     */
    Product product = null; // 体检套餐
    // 用户手机号
    private String userPhone;
    /**
     * Shown as given and copied unchanged into each booking entry.
     */
    private String bookingDate = null;
    //获取是否支持送电子报告
    private boolean supportReportDelivery = false;

    //底部弹层列表
    private LinearLayout popupLayout;

    // 单价view
    private TextView singlePriceText;

    // 数量显示
    private TextView numberText;

    // 底部显示总价
    private TextView totalPriceTextView;

    // 模糊背景的数量
    private TextView amountText;

    //模糊背景的优惠券抵扣
    private TextView promoReduceText;

    // 模糊背景的余额抵扣
    private TextView balanceReduceText;

    //是否使用账户余额
    private CheckBox walletCheckBox;

    // 我的余额显示
    private TextView walletText;
    // 账户余额
    BigDecimal walletBalance = BigDecimal.ZERO;
    // 应付总金额
    BigDecimal payableAmount = BigDecimal.ZERO;
    // 账户余额抵扣
    private BigDecimal walletDeduction = BigDecimal.ZERO;
    // 优惠券抵扣
    private BigDecimal promoDeduction = BigDecimal.ZERO;
    // 优惠券面额
    BigDecimal promoAmount = BigDecimal.ZERO;
    //输入好友推广码
    private EditText promoCodeInput;
    //输入确认按钮
    TextView promoConfirmButton;
    //验证通过的优惠码
    String promoCode = null;
    //当前用户自己的推广码
    String validPromoCode = null;

    // 预约的就诊人列表
    List<Contact> contacts = new ArrayList<>();
    /**
     * Set when a contact is picked with request 102. checkInput clears it again if the name or
     * phone is then edited, and submitOrder sends its id only while it is still set.
     */
    private Contact selectedContact;
    //体检人姓名
    private EditText nameInput;
    //体检人电话
    private EditText phoneInput;
    // 图片加载配置
    protected com.nostra13.universalimageloader.core.DisplayImageOptions displayOptions;

    // 余额显示
    TextView walletTotalText;

    //服务器返回订单提交结果
    ApiCallback<BizResultOfSubmitOrder> submitCallback = new OrderSubmitCallback(this);


    /**
     * The layout must be set before the views are looked up; parseIntent also sets unitPrice,
     * which the first calculatePrice call in initViews uses.
     */
    @Override
    public void initArguments() {
        setContentView(R.layout.activity_goods_submint_info);
        displayOptions = CommonUtils.buildImageOptions(
                R.drawable.normal_load);
        parseIntent();
    }

    public void parseIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            healthCheckupStore = (HealthCheckupStore) intent.getSerializableExtra("PhysicalCenter");
            product = (Product) intent.getSerializableExtra("Product");
            // unitPrice is the per-person price that every later total is built from.
            unitPrice = product.getSalesPrice();
            bookingDate = intent.getStringExtra("BookingDate");

            if (LogUtils.isDebug()) {
                LogUtils.debug(TAG2, "PhysicalCenter=" + healthCheckupStore);
                LogUtils.debug(TAG2, "Product=" + product);
                LogUtils.debug(TAG2, "BoookingDate = " + bookingDate);
            }

        }
    }

    @Override
    public void initViews() {
        headerLayout = (HeaderLayout) findViewById(R.id.header_title);
        // 套餐名称
        productNameText = (TextView) findViewById(R.id.tv_product_name);
        // 套餐价格
        productPriceText = (TextView) findViewById(R.id.product_price);
        // 套餐原价
        oldPriceText = (TextView) findViewById(R.id.product_price_old);
        popupLayout = (LinearLayout) findView(R.id.popup_ll);

        bookingButton = (TextView) findViewById(R.id.tv_booking);

        totalPriceLayout = (RelativeLayout) findViewById(R.id.rl_total_price);
        totalPriceText = (TextView) findViewById(R.id.tv_total_price);
        institutionNameText = (TextView) findViewById(R.id.tv_institution_name);
        bookingTimeText = (TextView) findViewById(R.id.booking_time_tv);
        bookingNumberText = (TextView) findViewById(R.id.booking_number);
        personListView = (MyListView) findViewById(R.id.lv_book_person);
        pickContactText = (TextView) findViewById(R.id.pick_contact);
        promoConfirmButton = (TextView) findViewById(R.id.tv_promoCode_confirm);
        // 单价显示(TextView)
        singlePriceText = (TextView) findView(R.id.single_price_tv);
        // 优惠券抵扣显示
        promoReduceText = (TextView) findView(R.id.premot_reduce_tv);

        // 余额抵扣金额显示(TextView)
        balanceReduceText = (TextView) findView(R.id.balance_reduce_tv);
        // 总金额显示(TextView)
        totalPriceTextView = (TextView) findView(R.id.total_price_tv);
        // 数量显示(TextView)
        amountText = (TextView) findView(R.id.amount_tv);
        // 订单个数(预约人个数)
        numberText = (TextView) findViewById(R.id.number_edittext);
        // 联系人姓名输入
        nameInput = (EditText) findViewById(R.id.name_tv);
        // 联系人手机号码
        phoneInput = (EditText) findViewById(R.id.phone_tv);
        // 推荐码编辑框
        promoCodeInput = (EditText) findViewById(R.id.ed_input_promoCode_number);
        // 使用余额抵扣
        walletCheckBox = (CheckBox) findViewById(R.id.cb_use_wallet);
        // 我的余额
        walletText = (TextView) findViewById(R.id.tv_my_wallet);
        walletTotalText = (TextView) findViewById(R.id.tv_my_wallet_total);
        // 创建预约人条目适配器
        contactAdapter = new ContactListAdapter(this, contacts,
                ContactRole.CHECKER, new ContactSelectListener(this));
        // The adapter shows the contacts list with the CHECKER role. Right after this, one empty
        // entry is added, so the page starts with one person and a computed price.
        personListView.setAdapter(contactAdapter);

        // 默认添加一个体检人
        changeNumber(1);
        
    }

    @Override
    public void initViewData() {
    }

    /**
     * Everything here depends on product being set. calculatePrice runs before loadUserInfo, so
     * the first totals use a zero wallet balance, and the balance request can only add to them
     * afterwards.
     */
    @Override
    public void loadData() {
        if (product != null) {
            headerLayout.setMidText("预约信息填写");
            // 套餐名称
            productNameText.setText(product.getName());
            // 机构名称
            institutionNameText.setText(healthCheckupStore.getName());
            // 套餐价格
            productPriceText.setText(CommonUtils.formatNumber("" + product.getSalesPrice()));
            // 套餐原价
            oldPriceText.setText(CommonUtils.formatNumber("" + product.getSRP()));
            // Strikes through the original price so it reads as the crossed-out list price beside
            // the sales price.
            oldPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            oldPriceText.getPaint().setAntiAlias(true);
            
            bookingTimeText.setText(bookingDate);
            // 是否有电子报告功能
            supportReportDelivery = product.isSupportReportDelivery();
            // 价格显示
            calculatePrice();
            // 读取用户信息和余额
            loadUserInfo();
        }
    }

    @Override
    public void initListeners() {
        popupLayout.setOnClickListener(this);
        totalPriceLayout.setOnClickListener(this);
        pickContactText.setOnClickListener(this);
        findViewById(R.id.reduction_button).setOnClickListener(this);
        findViewById(R.id.add_button).setOnClickListener(this);
        
        headerLayout.setOnLeftImageViewClickListener(new CloseActivityListener(this));
        bookingButton.setOnClickListener(this);
        personListView.setOnItemClickListener(new ContactItemClickListener(this));
        promoConfirmButton.setOnClickListener(this);

        promoCodeInput.addTextChangedListener(new PromoCodeTextWatcher(this));
        
        // 设定是否利用原有金额(如果有的话)
        walletCheckBox
                .setOnCheckedChangeListener(new WalletCheckedListener(this));
        
    }

    /**
     * The total bar opens the price breakdown popup and a tap on the popup closes it. The minus
     * and plus buttons call changeNumber with 0 and 1, and the promo button passes the current
     * input text to applyPromoCode.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.rl_total_price:
            ViewUtils.show(popupLayout);
            break;
        case R.id.reduction_button:
            changeNumber(0);
            break;
        case R.id.add_button:
            changeNumber(1);
            break;
        case R.id.pick_contact:// 选择联系人
            Intent intent3 = new Intent(this, ContactsPickerActivity.class);
            intent3.putExtra("pickType", PickType.PICK_CONTACT);
            // Request code 102 picks the contact person whose name and phone fill the two inputs,
            // which is separate from request 101 for a checked person.
            startActivityForResult(intent3, 102);
            break;
        case R.id.tv_booking: // 提交预约信息
            // The dialog opens only after validation passes, and the keyboard is hidden after it
            // opens.
            if (checkInput()) {

                // 弹出确认对话框
                showConfirmDialog();
                // 关闭输入法
                KeyboardUtils.hideKeyboard(this);
            }
            break;
        case R.id.tv_promoCode_confirm:
            applyPromoCode(promoCodeInput.getText().toString());
            break;
        case R.id.popup_ll:
            ViewUtils.hide(popupLayout);
            break;
        default:
            break;
        }
    }

    /**
     * 增加减少体检人数
     *
     * @param type 0减去，1增加
     */
    private void changeNumber(int type) {
        // The count is parsed from numberText; an empty box counts as the rows shown. The
        // allowed range is 1 to 10.
        String num = numberText.getText().toString().trim();
        // The bounds are checked against the parsed value, but the labels are then rewritten from
        // the adapter count, so the text box is brought back in line with the adapter after every
        // step.
        int currentNum = TextUtils.isEmpty(num) ? contactAdapter.getCount() : Integer.parseInt(num);
        if (type == 0) {
            if (currentNum > 1) {
                contactAdapter.removeLastContact();
                numberText.setText(contactAdapter.getCount() + "");
                bookingNumberText.setText(contactAdapter.getCount() + "");
            } else {
                CommonUtils.showToast(this, "预约人数不能少于1人");
            }
        } else if (type == 1) {
            if (currentNum < 10) {
                // Adds a null placeholder person; checkInput later refuses to continue until every
                // placeholder has been replaced by a picked contact. For example, at 3 people a
                // plus tap makes 4, and at 10 it only shows the limit toast.
                contactAdapter.addContact(null);
                numberText.setText(contactAdapter.getCount() + "");
                bookingNumberText.setText(contactAdapter.getCount() + "");
            } else {
                CommonUtils.showToast(this, "预约人数不能多于10人");
            }
        }
        // Runs even when the count did not change, so the totals always reflect contacts.size()
        // after a tap.
        calculatePrice();
    }

    /*
    检查输入是否合法
     */
    private boolean checkInput() {
        // Editing the name or phone after a pick means the typed contact no longer matches the
        // picked one, so its id is dropped, and submitOrder then sends an empty contact id.
        if (selectedContact != null
                && !selectedContact.getName().equals(
                nameInput.getText().toString())) {
            selectedContact = null;
        }
        if (selectedContact != null
                && !selectedContact.getPhoneNum().equals(
                phoneInput.getText().toString())) {
            selectedContact = null;
        }

        // 每个体检人都必须已选择
        for (Contact contact : contacts) {
            // A null entry is an added person who was never picked.
            if (contact == null) {
                CommonUtils.showToast(this, "请选择体检人");
                return false;
            }
        }

        // 联系人名字
        if (TextUtils.isEmpty(nameInput.getText())) {
            CommonUtils.showToast(this, "请输入联系人姓名");
            return false;

        } else if (CommonUtils.isEmpty(phoneInput.getText()
                .toString())) {
            CommonUtils.showToast(
                    getApplicationContext(),
                    "请输入联系人手机号码");
            return false;
        }
        // 手机号码
        else if (phoneInput.getText().toString().length() != 11
                || !phoneInput.getText().toString().startsWith("1")) {
            CommonUtils.showToast(this, "请输入正确的联系人手机号码");
            return false;
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("体检预约信息补全"); // 统计页面
        MobclickAgent.onEvent(this, "page_bodyck_apptinfo");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("体检预约信息补全");
        MobclickAgent.onPause(this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 101 puts the picked contact into the list entry at pendingContactIndex. Request
        // 102 sets selectedContact and copies its name and phone into the inputs, so the two match
        // until the user edits them.
        switch (requestCode) {
            case 101:
                if (resultCode == Activity.RESULT_OK) {
                    Contact newContact = (Contact) data
                            .getSerializableExtra("contact");
                    contactAdapter.replaceContact(pendingContactIndex, newContact);
                }
                break;
            case 102:
                if (resultCode == Activity.RESULT_OK) {
                    selectedContact = (Contact) data
                            .getSerializableExtra("contact");
                    nameInput.setText(selectedContact.getName());
                    phoneInput.setText(selectedContact.getPhoneNum());
                }
                break;
            default:
                break;
        }
    }

    // 计算价格
    final void calculatePrice() {
        // 如果有优惠券金额
        if (promoAmount.compareTo(BigDecimal.ZERO) > 0) {
            // 优惠券使用金额最多为单价
            if (promoAmount.compareTo(unitPrice) <= 0) {
                // The coupon covers at most one unit: with a unit price of 300, a 50 coupon
                // deducts 50, and a 500 coupon deducts only 300 (the branch below).
                promoDeduction = promoAmount;
            } else {
                promoDeduction = unitPrice;
            }
        } else {
            // A zero or negative coupon amount gives no deduction.
            promoDeduction = BigDecimal.ZERO;
        }
        // 如果在使用余额抵扣,计算最多余额抵扣多少,并显示给用户
        if (!walletCheckBox.isChecked()) {
            // The wallet deducts nothing unless the checkbox is ticked.
            walletDeduction = BigDecimal.ZERO;
        } else {
            // 余额大于0才计算余额抵扣
            if (walletBalance.compareTo(BigDecimal.ZERO) > 0) {
                // 如果余额大于应付款,则等于应付款
                BigDecimal needPay = unitPrice.multiply(
                        BigDecimal.valueOf(contacts.size())).subtract(promoDeduction);
                // The wallet pays the smaller of the balance and what is still owed after the
                // coupon. With unit 300, 2 people and a 50 coupon, needPay is 550; a balance of
                // 800 deducts 550 and leaves 0 due, and a balance of 200 deducts 200 and leaves
                // 350 due.
                if (walletBalance.compareTo(needPay) > 0) {
                    walletDeduction = needPay;
                } else {
                    walletDeduction = walletBalance;
                }
            } else {
                // With no positive balance, nothing is deducted even when the box is ticked.
                walletDeduction = BigDecimal.ZERO;
            }
        }

        // 应付 = 单价 * 人数 - 优惠券抵扣 - 钱包抵扣
        payableAmount = unitPrice.multiply(
                BigDecimal.valueOf(contacts.size())).subtract(
                promoDeduction).subtract(walletDeduction);
        // With a non-negative unit price and at least one person, the two caps above keep
        // payableAmount at zero or more.
        if (LogUtils.isDebug()) {
            LogUtils.debug(TAG2, " mPricePay= " + payableAmount);
            LogUtils.debug(TAG2, " mWalletFree= " + walletDeduction);
            LogUtils.debug(TAG2, " mPromoCodeFree= " + promoDeduction);
        }
        // 底层模糊背景(单价)
        singlePriceText.setText("￥" + CommonUtils.formatNumber(unitPrice));
        // 底层模糊背景(数量)
        amountText.setText("×" + contacts.size());
        // 余额抵扣
        balanceReduceText.setText("-￥" + CommonUtils.formatNumber(walletDeduction));
        // Both deductions are shown with a leading minus. The same payableAmount feeds the bottom
        // bar and the popup total, so the two always agree.
        promoReduceText.setText("-￥" + CommonUtils.formatNumber(promoDeduction));
        // 应付款
        totalPriceText.setText("应付款：￥" + CommonUtils.formatNumber(payableAmount));
        // 总计
        totalPriceTextView.setText("￥" + CommonUtils.formatNumber(payableAmount));
    }

    /**
     * 应用优惠码
     */
    private void applyPromoCode(String promoCode) {
        // Empty input is ignored. The user's own code, validPromoCode, is refused locally, and any
        // other code goes to the server check together with the typed code. The parameter hides
        // the promoCode field, so the field is not set here.
        if (!TextUtils.isEmpty(promoCode)) {
            // 检查用户使用的优惠券是否属于当前用户，不允许使用自己的优惠券
            if (promoCode.equals(validPromoCode)) {
                CommonUtils.showToast(getApplicationContext(),
                        getString(R.string.hint_promo_code_invalid));
            } else {
                GuanaiApi.checkPromoCode(promoCode,
                        new SubmitInfoPromoCodeHandler(this, promoCode));
            }
        }
    }

    /**
     * 获得用户信息
     */
    private void loadUserInfo() {
        // 获取用户信息
        User user = CacheUtils.load("userInfo", User.class);
        // The cached user supplies both the phone used for the balance request and the user's own
        // promo code that applyPromoCode refuses.
        if (user != null) {
            userPhone = user.getUserMobilePhone();
            // 读取当前用户的推荐码
            validPromoCode = user.getPromoCode();
            if (LogUtils.isDebug()) {
                LogUtils.debug(TAG2, "user = " + user);
            }
        }

        // Without a phone no balance request is made, so walletBalance stays zero and the wallet
        // deducts nothing.
        if (!TextUtils.isEmpty(userPhone)) {
            GuanaiApi.getAccountId(userPhone,new SubmitInfoBalanceHandler(this));
        }
    }

    /**
     * 显示提交订单时的对话框
     */
    private void showConfirmDialog() {
        // 加载对话框布局页面
        View v = LayoutInflater.from(this).inflate(
                R.layout.dialog_confirm_submit_info_layout, null);
        // Tapping outside the dialog dismisses it, so nothing is submitted.
        Dialog dialog = LoadingDialog.createDialog(this, v);
        dialog.setCanceledOnTouchOutside(true);
        // 获取屏幕属性(宽高)
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        Window window = dialog.getWindow();
        android.view.WindowManager.LayoutParams lp = window.getAttributes();
        // The dialog is 90% of the display width, so a 1080-pixel-wide screen gives 972, and its
        // height wraps the content.
        lp.width = (int) (display.getWidth() * 0.9);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(
                android.R.color.transparent)));
        TextView userNameText = (TextView) v.findViewById(R.id.tv_user_name);
        TextView productNameText2 = (TextView) v
                .findViewById(R.id.tv_product_name);
        TextView payAmountText = (TextView) v.findViewById(R.id.tv_pay_amount);
        TextView storeNameText = (TextView) v.findViewById(R.id.tv_store_name);
        TextView bookingDateText = (TextView) v
                .findViewById(R.id.tv_booking_date);
        TextView cancelText = (TextView) v.findViewById(R.id.textview_cancel);
        TextView okText = (TextView) v.findViewById(R.id.textview_ok);
        userNameText.setText(GuanaiApp.getInstance().getNickName());
        // The amount is captured when the dialog opens, so it matches the payableAmount that
        // submitOrder will send.
        payAmountText.setText("￥" + CommonUtils.formatNumber(payableAmount));
        if (product != null) {
            productNameText2.setText(product.getName());
        }
        if (healthCheckupStore != null) {
            storeNameText.setText(healthCheckupStore.getName());
        }
        bookingDateText.setText(bookingDate);

        dialog.show();
        // The listeners receive the dialog so they can act on it when OK or cancel is tapped.
        okText.setOnClickListener(new SubmitInfoConfirmListener(this,
                dialog));
        cancelText.setOnClickListener(new SubmitInfoDismissListener(this, dialog));
    }

    /**
     * 提交体检预约
     */
    final void submitOrder() {
        BookingForm bookingForm = new BookingForm();
        // BigDecimal's own toString is used here, while the total and the coupon amount go through
        // formatNumber.
        bookingForm.setBanlanceChargeAmt(walletDeduction + "");
        // Empty when no contact was picked or the picked one was dropped by checkInput.
        bookingForm.setContactId(selectedContact != null ? selectedContact.getId()
                + "" : "");
        bookingForm.setContactName(nameInput.getText().toString());
        bookingForm.setContactPhoneNum(phoneInput.getText().toString());
        bookingForm.setOrderPaymentMethod("0");
        bookingForm.setOrderType("7");
        bookingForm.setPaymentAmt(payableAmount+ "");

        // The total is the gross amount before any deduction: for example 300 × 2 = 600.
        bookingForm.setTotalAmt(CommonUtils.formatNumber(unitPrice.multiply(BigDecimal.valueOf(contacts.size()))));
        bookingForm.setProductId(product.getId() + "");

        // The quantity counts every list entry, while the loop below writes entries only for
        // non-null contacts. checkInput has already refused any null entry before the dialog could
        // open.
        bookingForm.setProductQty(contacts.size()+ "");

        bookingForm.setProductType("0");
        // Before a verified code is stored in the field, an empty string is sent.
        if (promoCode != null) {
            bookingForm.setPromoCode(promoCode);
        } else {
            bookingForm.setPromoCode("");
        }
        // The capped promoDeduction used in the price is sent here, not the coupon's face value
        // promoAmount.
        bookingForm.setPromoCodeChargeAmt(CommonUtils.formatNumber(promoDeduction));

        bookingForm.setRemark("");
        bookingForm.setUserId(GuanaiApp.getInstance().getRelatedUserId());

        bookingForm.setUserInvoiceId("");

        bookingForm.setUserName(GuanaiApp.getInstance().getNickName());
        List<BookingForm.BookingsParam> bookingsParams = new ArrayList<>();
        // Each picked person becomes one BookingsParam with the same store id and date, and with
        // their own identity, birthday and report-delivery details.
        for (Contact contact : contacts) {
            // 跳过未选择的体检人
            if (contact != null) {
                // BookingsParam is an inner class, so each one is created from this bookingForm
                // instance.
                BookingForm.BookingsParam bookingsParam = bookingForm
                        .new BookingsParam();
                bookingsParam.setUserName(contact.getName());
                bookingsParam.setBookingStoreDate(bookingDate);
                bookingsParam
                        .setBookingStoreId(healthCheckupStore.getId() + "");
                bookingsParam.setGender(contact.getSex());
                bookingsParam.setIdNumber(contact.getIdentityCard());
                bookingsParam.setIdType(contact.getIdType());
                bookingsParam.setMarried(contact.getMaritalStatus());
                bookingsParam.setPhoneNumber(contact.getPhoneNum());

                bookingsParam.setBirthday(DateUtils.formatDate(contact
                        .getBirthday()));
                bookingsParam.setReportReceiveAddr(contact.getToAdress());
                bookingsParam.setReportReceiver(contact.getToName());
                bookingsParam.setReportReceiverPhoneNumber(contact
                        .getToPhoneNum());

                bookingsParams.add(bookingsParam);
            }
        }
        bookingForm.setBookingsParams(bookingsParams);
        // The result of the submission is handled by submitCallback, an OrderSubmitCallback bound
        // to this activity.
        GuanaiApi.submitBookingOrder(bookingForm,
                submitCallback);

    }
}
