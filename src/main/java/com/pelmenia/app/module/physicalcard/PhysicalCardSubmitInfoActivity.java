/*
 * Shows the form that confirms and completes the booking details for an electronic card, then
 * submits it. initViews reads the store, booking person, card, report addressee and date from the
 * launching Intent, and marks the card as teeth cleaning when a product tag value contains a fixed
 * substring. initListeners binds views and hides sections for teeth cleaning, and loadData fills
 * them from the extras. Any field filled from server data is disabled, which both locks it and
 * stops fillFromContact from overwriting it. On the booking click, validateInput checks the fields
 * in a fixed order, and submitBooking rebuilds a RequestBooking purely from view text, sends it
 * through GuanaiApi and shows the progress bar.
 */
package com.pelmenia.app.module.physicalcard;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelmenia.app.R;
import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.api.GuanaiApi;
import com.pelmenia.app.model.card.BookingPerson;
import com.pelmenia.app.model.card.ElectronicCard;
import com.pelmenia.app.model.card.EnumGender;
import com.pelmenia.app.model.card.EnumMarried;
import com.pelmenia.app.model.card.ReportAddressee;
import com.pelmenia.app.model.contact.Contact;
import com.pelmenia.app.model.org.HealthCheckupStore;
import com.pelmenia.app.model.product.Product;
import com.pelmenia.app.model.product.Tag;
import com.pelmenia.app.model.user.BizResultOfBooking;
import com.pelmenia.app.model.user.EnumIDType;
import com.pelmenia.app.model.user.RequestBooking;
import com.pelmenia.app.module.contacts.ContactsPickerActivity;
import com.pelmenia.app.module.contacts.PickType;
import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.app.util.DateUtils;
import com.pelmenia.app.util.KeyboardUtils;
import com.pelmenia.app.util.LogUtils;
import com.pelmenia.app.util.ViewUtils;
import com.pelmenia.base.BaseActivity;
import com.pelmenia.base.HeaderLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;
import java.util.Date;

public class PhysicalCardSubmitInfoActivity extends BaseActivity implements
        View.OnClickListener {
    static final String TAG = PhysicalCardSubmitInfoActivity.class
            .getSimpleName();
    private LinearLayout showLayout;
    private LinearLayout teethCardNotification;
    private HeaderLayout headerLayout;
    private TextView physicalCenterNameView = null;
    private TextView physicalCenterAddressView = null;
    private TextView checkDateView = null;
    TextView birthView;
    private LinearLayout birthLayout, marriageLayout;
    private TextView reminderView;
    TextView genderView;
    TextView identificationTypeView;
    TextView marriageView;
    private EditText nameInput;
    private EditText phoneInput;
    private EditText receiveNameInput;
    private EditText receivePhoneInput;
    private EditText receiveAddressInput;
    private EditText idNumberInput;
    private TextView labelNameView;
    private TextView labelPhoneView;
    private View reportLayout;
    private TextView pickContactView;
    private TextView pickAddressView;
    ProgressBar progressBar = null;
    private TextView bookingButton = null;
    HealthCheckupStore physicalCenter = null;
    private String bookingDate = null;
    ElectronicCard electronicCard = null;
    private Product product = null;
    private BookingPerson bookingPerson = null;
    private ReportAddressee reportAddressee = null;
    /**
     * Computed in loadData from the product flag and the teeth-cleaning state. It decides whether
     * the report section is visible, which receiver fields are validated and whether they are sent
     * or replaced by empty strings.
     */
    private boolean supportsReportDelivery = false;
    /**
     * Set to false in loadData when the receiver phone came prefilled from the server, so
     * validateInput then skips the 11-digit length check for it but still rejects an empty value.
     */
    private boolean reportPhoneRequired = true;
    /**
     * Set in initViews from the product tags and read afterwards by initListeners, loadData,
     * validateInput and the contact picker, so initViews has to run before them.
     */
    private boolean isTeethCleaning = false;
    /**
     * Replaced with a new instance on every submitBooking call, so no value from an earlier
     * attempt carries over.
     */
    RequestBooking booking;
    Date date;
    Calendar calendar;
    int year;
    int month;
    int day;
    // Item picked in the gender, marriage and id type dialogs, kept until their confirm button.
    int selectedGenderIndex;
    int selectedMarriageIndex;
    int selectedIdTypeIndex;
    /**
     * One callback instance holding this activity, shared by every booking submission.
     */
    ApiCallback<BizResultOfBooking> bookingCallback = new BookingResultCallback(
            this);

    @Override
    public void initArguments() {
        // The layout must be set before initListeners looks up its views.
        setContentView(R.layout.activity_physical_card_submint_info);
    }

    @Override
    public void initViews() {
        Intent intent = getIntent();
        if (intent != null) {
            this.physicalCenter = (HealthCheckupStore) intent
                    .getSerializableExtra("PhysicalCenter");
            this.bookingPerson = (BookingPerson) intent
                    .getSerializableExtra("BookingPerson");

            this.electronicCard = (ElectronicCard) intent
                    .getSerializableExtra("ElectronicCard");


            // Any exception here, including a null card, product, tag list or tag value, is caught
            // and leaves isTeethCleaning false. For example, a single tag whose value contains the
            // substring makes it true, and later tags cannot turn it back to false.
            try {
                for (Tag item : electronicCard.getProduct().getTags())
                    if (item.getTagValue().contains("洁牙")) {
                        isTeethCleaning = true;
                    }
            } catch (Exception e) {
                e.printStackTrace();
            }

            this.reportAddressee = (ReportAddressee) intent
                    .getSerializableExtra("ReportAddressee");

            this.bookingDate =  intent
                    .getStringExtra("BookingDate");

            // The extras are logged only in debug builds as reported by LogUtils.
            if(LogUtils.isDebug()){
                LogUtils.debug(TAG, "PhysicalCenter=" + physicalCenter);
                LogUtils.debug(TAG, "ElectronicCard=" + electronicCard);

                LogUtils.debug(TAG, "bookingPerson=" + bookingPerson);
                LogUtils.debug(TAG, "elecCardLogin=" + reportAddressee);
                LogUtils.debug(TAG, "BoookingDate = " + bookingDate);

            }

        }

    }

    @Override
    public void initListeners() {
        showLayout = (LinearLayout) findViewById(R.id.showlinear);
        this.headerLayout = (HeaderLayout) findViewById(R.id.header_title);

        this.bookingButton = (TextView) findViewById(R.id.tv_booking);

        this.physicalCenterNameView = (TextView) findViewById(R.id.tv_physical_center_name);
        this.physicalCenterAddressView = (TextView) findViewById(R.id.tv_physical_center_address);
        this.teethCardNotification= (LinearLayout) findViewById(R.id.teeth_card_notification);

        this.checkDateView = (TextView) findViewById(R.id.tv_check_date);

        this.calendar = Calendar.getInstance();

        this.genderView = (TextView) findViewById(R.id.tv_gender);

        this.reminderView = (TextView) findViewById(R.id.reminder_tv);

        this.birthLayout = (LinearLayout) findViewById(R.id.birth_ll);
        this.birthView = (TextView) findViewById(R.id.birth_tv);

        this.identificationTypeView = (TextView) findViewById(R.id.identification_type_tv);

        this.nameInput = (EditText) findViewById(R.id.name_tv);

        this.marriageView = (TextView) findViewById(R.id.tv_marriage);
        this.marriageLayout = (LinearLayout) findViewById(R.id.marriage_ll);

        this.phoneInput = (EditText) findViewById(R.id.phone_tv);
        this.idNumberInput = (EditText) findViewById(R.id.identification_num_tv);
        this.receiveNameInput = (EditText) findViewById(R.id.receive_name_tv);
        this.receivePhoneInput = (EditText) findViewById(R.id.receive_phone_tv);
        this.receiveAddressInput = (EditText) findViewById(R.id.receive_address_tv);
        
        labelNameView = (TextView) findViewById(R.id.label_name_tv);
        labelPhoneView = (TextView) findViewById(R.id.label_phone_tv);
        pickAddressView = (TextView) findViewById(R.id.pick_address);
        // Default ID type label. validateInput and submitBooking compare this text against fixed
        // labels, so the label text itself carries the chosen ID type.
        identificationTypeView.setText("身份证");
        progressBar = (ProgressBar) findViewById(R.id.app_progressbar);
        
        
        this.reportLayout = (View) findView(R.id.report_layout);
        this.pickContactView = (TextView) findView(R.id.pick_contact);
        
        // The pick-address view is hidden unconditionally; only pickContactView is wired to a
        // click handler.
        ViewUtils.hide(pickAddressView);


        // Depends on isTeethCleaning already being set by initViews. Birth date, marriage, the
        // report section and showLayout are hidden, and validateInput skips the birth and gender
        // checks for this case.
        if (isTeethCleaning) {
            ViewUtils.show(teethCardNotification);
            ViewUtils.hide(birthLayout);
            ViewUtils.hide(marriageLayout);
            ViewUtils.hide(reportLayout);
            ViewUtils.hide(showLayout);
        }
    }

    @Override
    public void loadData() {
        if (this.physicalCenter != null) {
            this.physicalCenterNameView.setText( physicalCenter.getName());
            this.physicalCenterAddressView.setText( physicalCenter.getAddress());
        }

        this.checkDateView.setText("预约日期" + this.bookingDate);

        // When the server supplied a booking person, the contact picker is hidden. Each non-empty
        // value is written into its field and the field is disabled, which makes it read-only and
        // also makes fillFromContact leave it alone.
        if (this.bookingPerson != null) {
            
        	ViewUtils.hide(this.pickContactView);
        	
        	if(!CommonUtils.isEmpty(this.bookingPerson.getBookingUserName())) {
        		this.nameInput.setText(this.bookingPerson.getBookingUserName());
        		this.nameInput.setEnabled(false);
        	}
        	
        	if(!CommonUtils.isEmpty(this.bookingPerson.getBookingPhoneNumber())) {
        		this.phoneInput.setText(this.bookingPerson.getBookingPhoneNumber());
        		this.phoneInput.setEnabled(false);
        	}
            
            // Gender arrives as an int compared with enum ordinals. A value matching neither
            // Female nor Male leaves the label empty and the view enabled, so the user can still
            // pick it.
            if (this.bookingPerson.getGender() == EnumGender.Female.ordinal()) {
                this.genderView.setText("女");
            } else if (this.bookingPerson.getGender() == EnumGender.Male
                    .ordinal()) {
                this.genderView.setText("男");
            }
            
            if(this.bookingPerson.getGender() == EnumGender.Female.ordinal()
                    || this.bookingPerson.getGender() == EnumGender.Male.ordinal()) {
	        	genderView.setEnabled(false) ;
            }

            if (this.bookingPerson.getMarried() == EnumMarried.Married
                    .ordinal()) {
                this.marriageView.setText("已婚");
            } else if (this.bookingPerson.getMarried() == EnumMarried.UnMarried
                    .ordinal()) {
                this.marriageView.setText("未婚");
            }
            
            if(this.bookingPerson.getMarried() == EnumMarried.Married.ordinal()
                    || this.bookingPerson.getMarried() == EnumMarried.UnMarried.ordinal()) {
	        	marriageView.setEnabled(false) ;
            }

            if(this.bookingPerson.getGender() == EnumGender.Female.ordinal() && 
            		this.bookingPerson.getMarried() == EnumMarried.Married.ordinal()) {
            }
            
            // The ID type label is set only when an ID number is present. Any IDType other than
            // the IdentificationCard ordinal shows the passport label, and both views are then
            // locked.
            if(!CommonUtils.isEmpty(this.bookingPerson.getIDNumber())) {
            	this.idNumberInput.setText( this.bookingPerson.getIDNumber());
            	this.idNumberInput.setEnabled(false);
            	if (this.bookingPerson.getIDType() == EnumIDType.IdentificationCard.ordinal()) {
                    this.identificationTypeView.setText("身份证");
                } 
                else{ 
                	this.identificationTypeView.setText("护照");
                }
            	identificationTypeView.setEnabled(false);
            	idNumberInput.setEnabled(false);
            }
        }

        // When the card or its product is missing, supportsReportDelivery keeps its false default
        // and the report layout's visibility is not changed here; for teeth cleaning it was
        // already hidden in initListeners.
        if (this.electronicCard != null) {
            this.product = this.electronicCard.getProduct();
            if (this.product != null) {
                this.supportsReportDelivery = this.product
                        .isSupportReportDelivery() && !this.isTeethCleaning;
                this.headerLayout.setMidText(this.product.getName());
                if (this.supportsReportDelivery) {
                    this.reportLayout.setVisibility(View.VISIBLE);
                } else {
                    this.reportLayout.setVisibility(View.GONE);
                }
            }
        }

        // The addressee is prefilled only when the product supports report delivery and the card
        // is not teeth cleaning. Without a
        // product, supportsReportDelivery stays false and no receiver fields are filled.
        if (this.supportsReportDelivery && this.reportAddressee != null) {
        	if(!CommonUtils.isEmpty(this.reportAddressee.getReceiverName())) {
        		this.receiveNameInput.setText(this.reportAddressee.getReceiverName());
        		this.receiveNameInput.setEnabled(false);
        	}
        	
        	if(!CommonUtils.isEmpty(this.reportAddressee.getReceiverPhoneNumber())) {
        		this.receivePhoneInput.setText(this.reportAddressee.getReceiverPhoneNumber());
        		this.receivePhoneInput.setEnabled(false);
        		// A phone number supplied by the server is exempt from the 11-digit check in
        		// validateInput.
        		this.reportPhoneRequired = false;
        	}
        		
        	if(!CommonUtils.isEmpty(this.reportAddressee.getAddress())) {
        		this.receiveAddressInput.setText(this.reportAddressee.getAddress());
        		this.receiveAddressInput.setEnabled(false);
        	}
            
        }

    }

    @Override
    public void initViewData() {
        // 返回
        this.headerLayout
                .setOnLeftImageViewClickListener(new ActivityFinishCallback(this));
        this.bookingButton.setOnClickListener(this);
        this.pickContactView.setOnClickListener(this);

        this.genderView.setOnClickListener(new GenderClickListener(this));
        this.marriageView.setOnClickListener(new MaritalClickListener(this));

        this.identificationTypeView.setOnClickListener(new CertTypeClickListener(this));

        // 出生日期
        this.birthView.setOnClickListener(new BirthDateClickListener(this));


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_booking:

                // The booking is submitted before the keyboard is hidden, and neither happens when
                // validation fails.
                if (this.validateInput()) {
                    this.submitBooking();
                    // 隐去虚拟键盘
                    KeyboardUtils.hideKeyboard(this);
                }

                break;
            case R.id.pick_contact:
                Intent intent = new Intent(this, ContactsPickerActivity.class);
                // Teeth cleaning takes priority when choosing the pick type; otherwise the type
                // depends on whether report delivery is supported. Request code 201 is the one
                // onActivityResult handles.
                intent.putExtra("pickType", isTeethCleaning ? PickType.PICK_TEETHER : supportsReportDelivery ? PickType.PICK_CHECKER : PickType.PICK_CHECKER_WITHOUT_REPORT);
                // Control falls through into default, which only breaks.
                startActivityForResult(intent, 201);
            default:
                break;
        }
    }

    /**
     * Every value is read back from the views rather than from bookingPerson, so the prefilled and
     * the user-entered data take the same path.
     */
    private void submitBooking() {
        booking = new RequestBooking();

        // The card ID and store ID are set only when the card and store extras are present;
        // otherwise those fields stay at their RequestBooking defaults.
        if(this.electronicCard != null){
            booking.setCardId(this.electronicCard.getId());
        }

        //put the checkDate into booking
        booking.setBookingStoreDate(DateUtils.formatDate(this.bookingDate));

        booking.setUserName(this.nameInput.getText().toString());

        booking.setBirthday(DateUtils.formatDate(this.birthView.getText().toString()));

        // 性别
        if (this.genderView.getText().equals("男")) {
            booking.setGender(EnumGender.Male.ordinal());
        } else {
            booking.setGender(EnumGender.Female.ordinal());
        }
        // 结婚
        if (this.marriageView.getText().equals("已婚")) {
            booking.setMarried(EnumMarried.Married.ordinal());
        } else {
            booking.setMarried(EnumMarried.UnMarried.ordinal());
        }

        booking.setPhone(this.phoneInput.getText().toString());

        // 证件类型

        if (!this.identificationTypeView.getText().equals("护照")) {
            booking.setIdType(EnumIDType.IdentificationCard.ordinal());
        } else {
            booking.setIdType(EnumIDType.Passport.ordinal());
        }

        booking.setIdNumber(this.idNumberInput.getText().toString());

        if(this.physicalCenter != null){
            booking.setBookingStoreId(this.physicalCenter.getId());
        }


        // Without report delivery, the three receiver fields are sent as empty strings rather than
        // left unset, so text typed into hidden receiver inputs is not sent.
        if (this.supportsReportDelivery) {
            booking.setReportReceiver(this.receiveNameInput.getText().toString());

            booking.setReportReceiverAddress(this.receiveAddressInput.getText().toString());

            booking.setReportReceiverPhone(this.receivePhoneInput.getText().toString());

        } else {
            booking.setReportReceiver("");
            booking.setReportReceiverAddress("");
            booking.setReportReceiverPhone("");
        }

        // 请求结果,callback
        GuanaiApi.submitEcardBooking(booking, this.bookingCallback);

        // 显示进度条
        this.progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * The checks run in a fixed order, and the first failure shows one toast and returns false.
     * For example, a 31-character name fails the 30-character limit, and a 10-digit phone fails
     * the exact-11 rule. Teeth-cleaning cards skip the birth-date and gender checks.
     */
    private boolean validateInput() {

        // 体检人姓名，手机，证件号不能为空，非洁牙卡还需出生日期和性别
        // 姓名不超过三十个字
        // 手机号码必须为11位
        // 身份证号码为15或18位

        if (CommonUtils.isEmpty(this.nameInput.getText().toString())) {
            CommonUtils.showToast(getApplicationContext(), "体检人姓名不能为空");
        } else if (this.nameInput.getText().toString().length() > 30) {
            CommonUtils.showToast(getApplicationContext(), "体检人姓名不能超过30个字");
        } else if (CommonUtils.isEmpty(this.phoneInput.getText().toString())) {
            CommonUtils.showToast(getApplicationContext(), "体检人手机号码不能为空");
        } else if (this.phoneInput.getText().toString().length() != 11) {
            CommonUtils.showToast(getApplicationContext(), "体检人手机号码输入有误");
        } else if (!this.isTeethCleaning
                && CommonUtils.isEmpty(this.birthView.getText().toString())) {
            CommonUtils.showToast(getApplicationContext(), "请选择出生日期");
        } else if (!this.isTeethCleaning
                && CommonUtils.isEmpty(this.genderView.getText().toString())) {
            CommonUtils.showToast(getApplicationContext(), "请选择性别");
        } else if (CommonUtils.isEmpty(this.idNumberInput.getText().toString())) {
            CommonUtils.showToast(getApplicationContext(), "证件号码不能为空");
        } else {
            if (this.identificationTypeView.getText().equals("身份证")) {
                // Only the ID card label triggers the length rule, so a 17-character number fails
                // while 15 or 18 pass; with the passport label, any non-empty number is accepted.
                int identificationNumberLength = this.idNumberInput.getText()
                        .toString().length();
                if (identificationNumberLength != 18
                        && identificationNumberLength != 15) {
                    CommonUtils.showToast(getApplicationContext(),"身份证号码输入有误");
                    return false;
                }
            }
            // Receiver fields are checked only when report delivery applies. A prefilled receiver
            // phone still has to be non-empty, but reportPhoneRequired exempts it from the length
            // check.
            if (!this.isTeethCleaning && supportsReportDelivery) {
                if (CommonUtils.isEmpty(this.receiveNameInput.getText().toString())) {
                    CommonUtils.showToast(getApplicationContext(), "报告接收人姓名不能为空");
                } else if (this.receiveNameInput.getText().toString().length() > 30) {
                    CommonUtils.showToast(getApplicationContext(), "报告接收人姓名不能超过30个字");
                } else if (CommonUtils.isEmpty(this.receivePhoneInput.getText()
                        .toString())) {
                    CommonUtils.showToast(getApplicationContext(), "报告接收人手机号码不能为空");
                } else if (reportPhoneRequired
                        && this.receivePhoneInput.getText().toString().length() != 11) {
                    CommonUtils.showToast(getApplicationContext(), "报告接收人手机号码输入有误");
                } else if (CommonUtils.isEmpty(this.receiveAddressInput.getText()
                        .toString())) {
                    CommonUtils.showToast(getApplicationContext(), "报告收件地址不能为空");
                } else {
                    return true;
                }
            } else {
                return true;
            }
        }

        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // 统计
        MobclickAgent.onPageStart("持卡预约信息确认和补全");
        // The page name passed to onPageStart must match the one passed to onPageEnd in onPause.
        MobclickAgent.onEvent(this, "page_cardappt_detail");
        // 统计
        MobclickAgent.onResume(this);

    }

    @Override
    public void onPause() {
        super.onPause();
        // 统计
        MobclickAgent.onPageEnd("持卡预约信息确认和补全");
        MobclickAgent.onPause(this);
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch(requestCode) {
        case 201:
            // Only a result with RESULT_OK for request code 201 is applied. The contact is read
            // from the "contact" extra and cast to Contact.
            if(resultCode == Activity.RESULT_OK) {
                Contact contact = (Contact) data.getSerializableExtra("contact");
                fillFromContact(contact);
            }
            break;
        default:
            break;
        }
    }

    /**
     * Each field is overwritten only while it is enabled, so values locked by loadData win over
     * the picked contact. birthView has no such check and is always replaced.
     */
    private void fillFromContact(Contact contact) {
        if(nameInput.isEnabled()) {
            nameInput.setText(contact.getName());
        }
        if(genderView.isEnabled() && !TextUtils.isEmpty(contact.getSex())) {
            // The sex string is compared with the decimal text of Male's value. Any other
            // non-empty value shows the female label, and an empty value keeps the current label.
            if(contact.getSex().equals("" + EnumGender.Male.getVal()))
                genderView.setText("男");
            else 
                genderView.setText("女");
        }
        birthView.setText(contact.getBirthday());
        if(marriageView.isEnabled()) {
            // Calling equals on the literal makes a null marital status take the unmarried branch
            // instead of throwing.
            marriageView.setText("1".equals(contact.getMaritalStatus()) ? "已婚" : "未婚");
        }
        if(phoneInput.isEnabled())
            phoneInput.setText(contact.getPhoneNum());

        if(identificationTypeView.isEnabled() && !TextUtils.isEmpty(contact.getIdType())) {
            // Only the string "2" selects the passport label; any other non-empty type shows the
            // ID card label, and an empty type keeps the current label.
            if(contact.getIdType().equals("2"))
                identificationTypeView.setText("护照");
            else
                identificationTypeView.setText("身份证");
        }
        if(idNumberInput.isEnabled())
            idNumberInput.setText(contact.getIdentityCard());

        if(receiveNameInput.isEnabled())
            receiveNameInput.setText(contact.getToName());
        if(receivePhoneInput.isEnabled())
            receivePhoneInput.setText(contact.getToPhoneNum());
        if(receiveAddressInput.isEnabled())
            receiveAddressInput.setText(contact.getToAdress());

        refreshMarriageState();
    }

    final void refreshMarriageState() {
        if(genderView.getText().toString().equals("女") && marriageView.getText().equals("已婚")) {

        }
    }
}
