/*
 * Collects the details for booking a store product: the product, store name, date and time arrive
 * in the launching intent, the user sets a headcount of one to ten, picks a person for each slot
 * and enters a contact name and phone. The list of booking persons is shared by the adapter, the
 * headcount buttons and the price summary, and a null entry in it marks a slot with no person
 * chosen yet. Every headcount change reprices the summary as unit price times list size. Booking
 * requires login and a network connection, then a fixed order of local checks before the booking
 * request is sent.
 */
package com.pelmenia.app.module.store;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmenia.app.GuanaiApp;
import com.pelmenia.app.R;
import com.pelmenia.app.api.GuanaiApi;
import com.pelmenia.app.api.NetworkUtils;
import com.pelmenia.app.model.contact.Contact;
import com.pelmenia.app.model.store.AddressInfo;
import com.pelmenia.app.model.store.StoreProduct;
import com.pelmenia.app.module.IntentNavigator;
import com.pelmenia.app.module.contacts.ContactsPickerActivity;
import com.pelmenia.app.module.contacts.PickType;
import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.app.util.ViewUtils;
import com.pelmenia.base.BaseActivity;
import com.pelmenia.base.HeaderLayout;
import com.pelmenia.base.view.MyListView;
import com.umeng.analytics.MobclickAgent;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class BookingNowActivity extends BaseActivity implements View.OnClickListener {

    private TextView storeNumberView;
    private TextView storeAddressView;
    EditText numberEdit;
    TextView bookingNumberView;
    private Button addButton;
    private Button reductionButton;
    private TextView bookingYesView;
    private TextView singlePriceView;
    private TextView premotReduceView;
    private TextView balanceReduceView;
    private TextView totalPriceView;
    private RelativeLayout totalPriceLayout;
    private RelativeLayout premotReduceLayout;
    private RelativeLayout balanceReduceLayout;
    private LinearLayout popupLayout;
    private HeaderLayout headerLayout;
    private TextView amountView;
    private TextView payableView;
    private ProgressBar progressBar;

    //商家信息
    private TextView logoNearNameView;
    private TextView storeNameView;
    private TextView businessHoursView;
    private TextView businessAddressView;
    /**
     * Product from the intent; the price code below reads it without a null check.
     */
    private StoreProduct product;

    //套餐信息
    private TextView productNameView;
    private TextView productPriceView = null;
    private TextView productPriceOldView = null;
    private TextView moneyIconView;

    //预约信息
    private String storeName;
    private String bookingDate;
    private String bookingTime;
    private TextView bookDateView;
    private MyListView bookPersonList;
    private LinearLayout addNewBookingPersonLayout;
    private TextView nameView;
    private TextView phoneView;
    private TextView pickContactView;

    private ArrayList<AddressInfo> addressList = new ArrayList<AddressInfo>();

    private ContactListAdapter personAdapter;
    /**
     * Contact taken from the contacts picker; its id is sent with the booking only while the name
     * and phone fields still match it.
     */
    private Contact selectedContact;
    /**
     * Request codes tell the two screens' results apart in onActivityResult; they must stay
     * different.
     */
    private final int REQUEST_PICK_CONTACT = 101;
    private final int REQUEST_ADD_PERSON = 100;

    private String productId;
    /**
     * Holds one entry per booked person, so its size is the headcount; package-private, so other
     * classes in this package can read it.
     */
    List<Contact> bookingPersons = new ArrayList<Contact>();

    @Override
    public void initArguments() {
        Intent intent = getIntent();
        product = (StoreProduct) intent.getSerializableExtra("product");
        storeName = intent.getStringExtra("storeName");
        bookingDate = intent.getStringExtra("bookingDate");
        bookingTime = intent.getStringExtra("bookingTime");
        // Starts with one empty slot, so the headcount begins at one and submitBooking refuses to
        // proceed until that slot holds a person.
        bookingPersons.add(null);
        setContentView(R.layout.activity_booking_now);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page name passed here must match the one in onPause so the analytics agent can pair
        // the start and end of each visit.
        MobclickAgent.onPageStart("专项检查预约信息补全");
        MobclickAgent.onEvent(this, "page_specialck_apptinfo");
        MobclickAgent.onResume(this);

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("专项检查预约信息补全");
        MobclickAgent.onPause(this);
    }

    @Override
    public void initViews() {
        progressBar = (ProgressBar) findViewById(R.id.app_progressbar);
        headerLayout = (HeaderLayout) findViewById(R.id.header_title);
        storeNumberView = (TextView) findViewById(R.id.store_number);
        storeAddressView = (TextView) findViewById(R.id.store_address);
        bookingNumberView = (TextView) findViewById(R.id.booking_number);
        reductionButton = (Button) findViewById(R.id.reduction_button);
        addButton = (Button) findViewById(R.id.add_button);
        numberEdit = (EditText) findViewById(R.id.number_edittext);
        bookingYesView = (TextView) findViewById(R.id.booking_yes_tv);
        logoNearNameView = (TextView) findViewById(R.id.logo_near_name);
        storeNameView = (TextView) findViewById(R.id.store_name_tv);
        businessHoursView = (TextView) findViewById(R.id.tv_store_business_hours);
        businessAddressView = (TextView) findViewById(R.id.tv_store_business_address);
        productNameView = (TextView) findViewById(R.id.tv_product_name);
        productPriceView = (TextView) findViewById(R.id.product_price);
        productPriceOldView = (TextView) findViewById(R.id.product_price_old);
        moneyIconView = (TextView) findViewById(R.id.money_icon);
        bookDateView = (TextView) findView(R.id.book_date);
        bookPersonList = (MyListView) findViewById(R.id.lv_book_person);
        addNewBookingPersonLayout = (LinearLayout) findViewById(R.id.add_new_booking_person);
        nameView = (TextView) findView(R.id.name_tv);
        phoneView = (TextView) findView(R.id.phone_tv);
        pickContactView = (TextView) findView(R.id.pick_contact);
        singlePriceView = (TextView) findView(R.id.single_price_tv);
        premotReduceView = (TextView) findView(R.id.premot_reduce_tv);
        balanceReduceView = (TextView) findView(R.id.balance_reduce_tv);
        totalPriceView = (TextView) findView(R.id.total_price_tv);
        totalPriceLayout = (RelativeLayout) findViewById(R.id.rl_total_price);
        premotReduceLayout = (RelativeLayout) findViewById(R.id.premot_reduce_rl);
        balanceReduceLayout = (RelativeLayout) findViewById(R.id.balance_reduce_rl);
        popupLayout = (LinearLayout) findView(R.id.popup_ll);
        amountView = (TextView) findView(R.id.amount_tv);
        payableView = (TextView) findViewById(R.id.tv_total_price);

        // Store and product labels are filled only when the intent carried a product.
        if (null != product) {
            productId = product.getProductId();
            logoNearNameView.setText(product.getCompanyName());
            storeNameView.setText(product.getShopName());
            businessHoursView.setText(product.getBusinessHours());
            businessAddressView.setText(product.getShopAddress());
            productNameView.setText(product.getProductName());
        }
        // A logged-in user sees the retail price struck through above their own price; a guest
        // sees the retail price in gray with a prompt giving the discounted price they would pay
        // after logging in.
        if (GuanaiApp.getInstance().isLoggedIn()) {
            productPriceOldView.setText("¥" + CommonUtils.formatNumber(product.getRetailedPrice()));
            CommonUtils.strikeThrough(productPriceOldView);
            // The card price applies only when the user level is the string "2" and the product
            // has a non-empty card price; every other logged-in user gets the discounted price,
            // matching the choice made in updateTotalPrice.
            if (CommonUtils.isNotEmpty(GuanaiApp.getInstance().getUser2().getUserLevel())
                    && String.valueOf(2).equals(GuanaiApp.getInstance().getUser2().getUserLevel())
                    && CommonUtils.isNotEmpty(product.getCardPrice())) {
                // When the formatted price is exactly "0" the free label replaces the number and
                // the currency icon is hidden.
                productPriceView.setText(CommonUtils.formatNumber((Object) product.getCardPrice()).equals("0") ? "免费" : (CommonUtils.formatNumber((Object) product.getCardPrice())));
                if (CommonUtils.formatNumber((Object) product.getCardPrice()).equals("0")) {
                    ViewUtils.hide(moneyIconView);
                }
            } else {
                productPriceView.setText(CommonUtils.formatNumber(product.getDiscountedPrice()).equals("0") ? "免费" : CommonUtils.formatNumber(product.getDiscountedPrice()));
                if (CommonUtils.formatNumber(product.getDiscountedPrice()).equals("0")) {
                    ViewUtils.hide(moneyIconView);
                }
            }
        } else {
            productPriceView.setTextColor(getResources().getColor(R.color.text_color_gray_1));
            moneyIconView.setTextColor(getResources().getColor(R.color.text_color_gray_1));
            productPriceOldView.setText("登录后," + CommonUtils.formatNumber(product.getDiscountedPrice()) + "元即可预约");
            productPriceView.setText(CommonUtils.formatNumber(product.getRetailedPrice()));
        }

        // Date and time are joined with one space, the same form later sent with the booking.
        bookDateView.setText(bookingDate + " " + bookingTime);
        // The adapter shares bookingPersons directly, so adding or removing through it changes the
        // list that pricing and submission read.
        personAdapter = new ContactListAdapter(BookingNowActivity.this, bookingPersons, ContactRole.BOOKER, new BookingPersonCallback(this));
        bookPersonList.setAdapter(personAdapter);
    }

    @Override
    public void initListeners() {
        numberEdit.addTextChangedListener(new NumberTextWatcher(this));
        // Fills the price summary once for the initial headcount of one.
        updateTotalPrice();
    }

    @Override
    public void initViewData() {
        headerLayout.setOnLeftImageViewClickListener(new FinishBookingCallback(this));
        popupLayout.setOnClickListener(this);
        totalPriceLayout.setOnClickListener(this);
        reductionButton.setOnClickListener(this);
        addButton.setOnClickListener(this);
        bookingYesView.setOnClickListener(this);
        pickContactView.setOnClickListener(this);
        addNewBookingPersonLayout.setOnClickListener(this);
        bookPersonList.setOnItemClickListener(new ContactPickerItemClickListener(this));
    }

    @Override
    public void loadData() {
    }

    @Override
    public void onClick(View v) {
        // Tapping the total shows the price detail popup, and tapping the popup hides it again.
        switch (v.getId()) {
            case R.id.rl_total_price:
                ViewUtils.show(popupLayout);
                break;
            case R.id.popup_ll:
                ViewUtils.hide(popupLayout);
                break;
            // Flag 0 lowers the headcount and flag 1 raises it; see changeCount.
            case R.id.reduction_button:
                changeCount(0);
                break;
            case R.id.add_button:
                changeCount(1);
                break;
            case R.id.booking_yes_tv:
                // A guest is sent to the login screen instead of booking.
                if (GuanaiApp.getInstance().isLoggedIn()) {
                    submitBooking();
                } else {
                    IntentNavigator.startLoginDefault(this);
                }
                break;
            case R.id.add_new_booking_person:
                // The request code is passed as a string; the result comes back through
                // onActivityResult under REQUEST_ADD_PERSON.
                IntentNavigator.startNewBookingPerson(this, String.valueOf(REQUEST_ADD_PERSON));
                break;
            case R.id.pick_contact:
                Intent intent = new Intent(BookingNowActivity.this, ContactsPickerActivity.class);
                intent.putExtra("pickType", PickType.PICK_CONTACT);
                startActivityForResult(intent, REQUEST_PICK_CONTACT);
                break;
            default:
                break;
        }
    }

    private void submitBooking() {
        // Nothing is checked without a network connection; only the disconnected message is shown.
        if (NetworkUtils.isNetworkAvailable()) {
            boolean isAllSet = true;
            // Any null entry means some slot still has no person assigned.
            for (Contact contact : bookingPersons) {
                if (contact == null) {
                    isAllSet = false;
                    break;
                }
            }

            final String userId = GuanaiApp.getInstance().getUserId2();
            final String number = numberEdit.getText().toString().trim();
            // If the user edited the name or phone after picking a contact, the picked contact is
            // dropped so its id is not sent with details that no longer belong to it.
            if (selectedContact != null && !selectedContact.getName().equals(nameView.getText().toString())) {
                selectedContact = null;
            }
            if (selectedContact != null && !selectedContact.getPhoneNum().equals(phoneView.getText().toString())) {
                selectedContact = null;
            }

            if (TextUtils.isEmpty(bookingDate)) {
                CommonUtils.showToast(BookingNowActivity.this, "请选择预约时间");
                return;
            }

            if (TextUtils.isEmpty(userId)) {
                CommonUtils.showToast(BookingNowActivity.this, "预约失败，请稍后再试");
                return;
            }

            // Checks run in this order, and only the first failing one shows its message: date,
            // user id, headcount, contact name, contact phone, all slots filled, then phone length
            // and leading digit.
            if (null == bookingPersons || bookingPersons.size() < 1) {
                CommonUtils.showToast(BookingNowActivity.this, "预约人数不能少于1人");
                return;
            }

            if (TextUtils.isEmpty(nameView.getText().toString())) {
                CommonUtils.showToast(this, "请输入联系人姓名");
                return;
            }

            if (TextUtils.isEmpty(phoneView.getText().toString())) {
                CommonUtils.showToast(this, "请输入联系人号码");
                return;
            }

            if (!isAllSet) {
                CommonUtils.showToast(this, "请选择预约人");
                return;
            }

            // The phone must have exactly 11 characters and start with "1"; for example, a
            // 10-digit number fails the length check before the leading-digit check runs.
            if (!(phoneView.getText().toString().length() == 11)) {
                CommonUtils.showToast(this, "请输入正确的联系人号码");
                return;
            }

            if (!phoneView.getText().toString().startsWith("1")) {
                CommonUtils.showToast(this, "请输入正确的联系人号码");
                return;
            }

            // Headcount is sent as the list size in text, the date and time joined by a space, and
            // the contact id or an empty string when no picked contact still matches.
            GuanaiApi.createBooking(userId, product.getShopId(), GuanaiApp.getInstance().getAppTag(), productId, bookingPersons.size() + "", bookingDate + " " + bookingTime,
                    bookingPersons, nameView.getText().toString(), phoneView.getText().toString(), selectedContact == null ? "" : selectedContact.getId() + "", new BookingSubmitCallback(this));
        } else {
            CommonUtils.showToast(BookingNowActivity.this, "当前网络已断开连接");
        }
    }

    void updateTotalPrice() {
        // Unit price follows the same rule as the displayed product price: card price for
        // logged-in level "2" users with a card price, discounted price for other logged-in users,
        // retail price for guests.
        BigDecimal singlePrice = BigDecimal.ZERO;
        if (GuanaiApp.getInstance().isLoggedIn()) {
            if (CommonUtils.isNotEmpty(GuanaiApp.getInstance().getUser2().getUserLevel())
                    && String.valueOf(2).equals(GuanaiApp.getInstance().getUser2().getUserLevel())
                    && CommonUtils.isNotEmpty(product.getCardPrice())) {
                // The card price is held as a string and parsed here, so it must be a valid
                // decimal number.
                singlePrice = new BigDecimal(product.getCardPrice());
            } else {
                singlePrice = product.getDiscountedPrice();
            }
        } else {
            singlePrice = product.getRetailedPrice();
        }

        singlePriceView.setText("￥" + CommonUtils.formatNumber(singlePrice));
        amountView.setText("×" + bookingPersons.size());
        // The promotion and balance rows are always hidden and zero; the total is only unit price
        // times headcount.
        ViewUtils.hide(premotReduceLayout);
        ViewUtils.hide(balanceReduceLayout);
        balanceReduceView.setText("-￥" + CommonUtils.formatNumber(BigDecimal.ZERO));
        premotReduceView.setText("-￥" + CommonUtils.formatNumber(BigDecimal.ZERO));
        // BigDecimal multiply keeps the unit price's scale, for example 88.50 × 3 shows as 265.50,
        // and this text is not passed through formatNumber.
        payableView.setText("应付款：￥" + singlePrice.multiply(BigDecimal.valueOf(bookingPersons.size())));
        totalPriceView.setText("￥" + singlePrice.multiply(BigDecimal.valueOf(bookingPersons.size())));
    }

    private void changeCount(int flag) {
        String num = numberEdit.getText().toString().trim();
        // An empty field falls back to the adapter's count; otherwise the typed number decides the
        // bounds, while the field is always rewritten with the adapter's count after a change.
        int number = TextUtils.isEmpty(num) ? personAdapter.getCount() : Integer.parseInt(num);
        // Decreasing needs a current count above one, and increasing needs it below ten, so the
        // headcount stays within 1 to 10; for example at 10 another add only shows the limit
        // message.
        if (flag == 0) {
            if (number > 1) {
                personAdapter.removeLastContact();
                numberEdit.setText(String.valueOf(personAdapter.getCount()));
            } else {
                CommonUtils.showToast(BookingNowActivity.this, "预约人数不能少于1人");
            }
        } else if (flag == 1) {
            if (number < 10) {
                // Adding appends an empty slot, which must be filled with a person before
                // submitting.
                personAdapter.addContact(null);
                numberEdit.setText(String.valueOf(personAdapter.getCount()));
            } else {
                CommonUtils.showToast(BookingNowActivity.this, "预约人数不能多于10人");
            }
        }
        // Reprices on every call, even when the bound check rejected the change.
        updateTotalPrice();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_ADD_PERSON:
                if (resultCode == RESULT_OK) {
                    // The picker and the add-person screen both return a Contact under "contact".
                    Contact contact = (Contact) data.getSerializableExtra("contact");
                    // selectedPosition holds -1 until a row has been chosen; the first empty slot
                    // is filled then, and none when every slot is filled.
                    personAdapter.replaceContact(selectedPosition >= 0 ? selectedPosition : bookingPersons.indexOf(null), contact);
                }
                break;
            case REQUEST_PICK_CONTACT:
                if (resultCode == RESULT_OK) {
                    // The picked contact fills both text fields, so the match check in
                    // submitBooking passes until the user edits either one.
                    selectedContact = (Contact) data.getSerializableExtra("contact");
                    nameView.setText(selectedContact.getName());
                    phoneView.setText(selectedContact.getPhoneNum());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Row of the booking list to fill with the next added person; -1 means no row has been chosen.
     */
    int selectedPosition = -1;
}
