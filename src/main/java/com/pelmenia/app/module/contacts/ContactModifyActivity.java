/*
 * Form for adding or editing a contact, whose title, visible sections and validation all depend on
 * the intent's "TYPE" mode, "pickType" and "isManage" flag. initViews reads the extras and
 * initListeners looks up the views. loadData sets the title, copies an existing contact into the
 * fields or seeds default dates, and hides sections per pick type; initViewData attaches the click
 * listeners. addContact and updateContact both go through fillContact, which runs validateForm,
 * stops at the first failing check with a toast, and only then copies the fields into contact
 * before sending it via GuanaiApi. Picking an address under request code 101 fills the receiver
 * fields in onActivityResult.
 */
package com.pelmenia.app.module.contacts;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmenia.app.GuanaiApp;
import com.pelmenia.app.R;
import com.pelmenia.app.api.GuanaiApi;
import com.pelmenia.app.model.address.Address;
import com.pelmenia.app.model.card.EnumGender;
import com.pelmenia.app.model.contact.Contact;
import com.pelmenia.app.util.ColorUtils;
import com.pelmenia.app.util.DateUtils;
import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.app.util.ViewUtils;
import com.pelmenia.base.BaseActivity;
import com.pelmenia.base.HeaderLayout;

import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ContactModifyActivity extends BaseActivity {

    private HeaderLayout headerLayout;
    private EditText nameEdit;
    TextView genderText;
    private EditText phoneEdit;
    TextView identificationTypeText;
    EditText identificationNumEdit;
    private EditText receiveNameEdit;
    private EditText receivePhoneEdit;
    private EditText receiveAddressEdit;
    TextView marriageText;
    /**
     * Passed in the intent when editing; fillContact creates an empty one when it is null, then
     * fills it for addContact or updateContact to send.
     */
    private Contact contact;
    ContactEditMode editType;
    TextView birthText;
    int checkedIndex;
    private PickType pickType;
    private LinearLayout nameLayout;
    private LinearLayout phoneLayout;
    private LinearLayout sexLayout;
    private LinearLayout birthLayout;
    private LinearLayout marriageLayout;
    private LinearLayout identificationLayout;
    private LinearLayout reportLayout;
    private TextView reminderText;
    private TextView nameLabelText;
    private TextView phoneLabelText;
    int pendingFlag;
    private TextView pickAddressText;
    /**
     * birthDate and calendar are set in loadData to the contact's birthday, or to 1990-12-01 when
     * there is none or when adding.
     */
    Date birthDate;
    Calendar calendar;

    /**
     * When true, loadData puts the logged-in user's mobile number into the phone field, after and
     * over any value from contact.
     */
    private boolean isFirstContact = false;
    /**
     * When true, the title uses the general contact wording and validateForm uses a fixed set of
     * checks that ignores pickType.
     */
    private boolean isManage = false;
    int modeFlag;
    @Override
    public void initArguments() {

        setContentView(R.layout.activity_contact_modify);
    }

    @Override
    public void initViews() {

        editType= (ContactEditMode) getIntent().getSerializableExtra("TYPE");
        // pickType must be supplied: loadData switches on it, and a switch on a null enum throws
        // NullPointerException. A missing TYPE gives a null editType, which loadData treats as a
        // new contact.
        pickType= (PickType) getIntent().getSerializableExtra("pickType");
        contact= (Contact) getIntent().getSerializableExtra("contact");
        isFirstContact = getIntent().getBooleanExtra("isFirstContact", false);
        isManage=getIntent().getBooleanExtra("isManage",false);
        isManage = getIntent().getBooleanExtra("isManage", false);
    }

    @Override
    public void initListeners() {

        headerLayout = (HeaderLayout) findViewById(R.id.header);
        calendar = Calendar.getInstance();
        genderText = (TextView) findViewById(R.id.tv_gender);
        reminderText = (TextView) findViewById(R.id.reminder_tv);
        birthText = (TextView) findViewById(R.id.birth_tv);
        identificationTypeText = (TextView) findViewById(R.id.identification_type_tv);
        nameEdit = (EditText) findViewById(R.id.name_tv);
        marriageText= (TextView) findViewById(R.id.tv_marriage);
        phoneEdit = (EditText) findViewById(R.id.phone_tv);
        identificationNumEdit = (EditText) findViewById(R.id.identification_num_tv);
        receiveNameEdit = (EditText) findViewById(R.id.receive_name_tv);
        receivePhoneEdit = (EditText) findViewById(R.id.receive_phone_tv);
        receiveAddressEdit = (EditText) findViewById(R.id.receive_address_tv);
        nameLabelText = (TextView) findViewById(R.id.label_name_tv);
        phoneLabelText = (TextView) findViewById(R.id.label_phone_tv);
        pickAddressText = (TextView) findViewById(R.id.pick_address);

        identificationTypeText.setText("身份证");
        // Html.fromHtml renders the markup from ColorUtils.colorText, so the note naming the
        // required fields shows in red inside the brackets.
        reminderText.setText(Html.fromHtml("基本信息（" + ColorUtils.colorText("*姓名与手机号码为必填项，其它为选填项", "#FF0000") + "）"));

        // These layouts must be found before loadData, whose pick-type switch hides some of them.
        nameLayout = (LinearLayout) findViewById(R.id.name_ll);
        phoneLayout = (LinearLayout) findViewById(R.id.phone_ll);
        sexLayout = (LinearLayout) findViewById(R.id.sex_ll);
        birthLayout = (LinearLayout) findViewById(R.id.birth_ll);
        marriageLayout = (LinearLayout) findViewById(R.id.marriage_ll);
        identificationLayout = (LinearLayout) findViewById(R.id.identification_all_ll);
        reportLayout = (LinearLayout) findViewById(R.id.report_layout);
    }

    @Override
    public void loadData() {

        // modify
        if (editType == ContactEditMode.MODIFY_CONTACT) {

            // isManage takes priority over pickType for the title; a pickType matching no branch
            // leaves the title unchanged.
            if (isManage) {
                headerLayout.setMidText("编辑常用人");
            } else if (pickType == PickType.PICK_CHECKER) {
                headerLayout.setMidText("编辑体检人");

            } else if (pickType == PickType.PICK_USER) {
                headerLayout.setMidText("编辑使用人");
            } else if (pickType == PickType.PICK_CONTACT) {
                headerLayout.setMidText("编辑联系人");
            } else if (pickType == PickType.PICK_TEETHER) {
                headerLayout.setMidText("编辑使用人");
            } else if (pickType == PickType.PICK_CHECKER_WITHOUT_REPORT) {
                headerLayout.setMidText("编辑体检人");
            }

            nameEdit.setText(contact.getName());

            // The stored sex is compared as text with EnumGender.Male's value; any other non-empty
            // value shows 女, and an empty one leaves the field blank.
            if (!TextUtils.isEmpty(contact.getSex())) {
                if (contact.getSex().equals(""+EnumGender.Male.getVal())) {
                    genderText.setText("男");
                } else {
                    genderText.setText("女");
                }
            }

            birthText.setText(contact.getBirthday());
            // Marital status "1" shows 已婚, any other non-empty value shows 未婚, and an empty one
            // stays blank; fillContact maps the text back to "0" or "1".
            marriageText.setText(TextUtils.isEmpty(contact.getMaritalStatus()) ? "" : contact.getMaritalStatus().equals("1") ? "已婚" : "未婚");
            phoneEdit.setText(contact.getPhoneNum());

            // ID type "2" shows 护照 and anything else, empty included, shows 身份证, the inverse of
            // fillContact's mapping.
            if (!TextUtils.isEmpty(contact.getIdType())) {
                if (contact.getIdType().equals("2")) {
                    identificationTypeText.setText("护照");
                } else {
                    identificationTypeText.setText("身份证");
                }
            } else {
                identificationTypeText.setText("身份证");
            }

            // An empty birthday falls back to 1990-12-01, the same default as for a new contact,
            // so calendar always starts from a date.
            birthDate = DateUtils.parse(TextUtils.isEmpty(contact.getBirthday())?"1990-12-01":contact.getBirthday(), "yyyy-M-d");
            calendar.setTime(birthDate);
            identificationNumEdit.setText(contact.getIdentityCard());

            receiveNameEdit.setText(contact.getToName());
            receivePhoneEdit.setText(contact.getToPhoneNum());
            receiveAddressEdit.setText(contact.getToAdress());

        } else {
            if (isManage) {
                headerLayout.setMidText("新增常用人");
            } else if (pickType == PickType.PICK_CHECKER) {
                headerLayout.setMidText("新增体检人");
            } else if (pickType == PickType.PICK_USER) {
                headerLayout.setMidText("新增使用人");
            } else if (pickType == PickType.PICK_CONTACT) {
                headerLayout.setMidText("新增联系人");
            } else if (pickType == PickType.PICK_TEETHER) {
                headerLayout.setMidText("新增使用人");
            } else if (pickType == PickType.PICK_CHECKER_WITHOUT_REPORT) {
                headerLayout.setMidText("新增体检人");
            }

            birthDate = DateUtils.parse("1990-12-01", "yyyy-M-d");
            calendar.setTime(birthDate);
        }

        // Sections hidden per pick type: PICK_CHECKER keeps all, PICK_CHECKER_WITHOUT_REPORT hides
        // only the report section, PICK_USER also hides birth, marriage and identification,
        // PICK_CONTACT further hides sex, and PICK_TEETHER hides birth, marriage and report but
        // keeps identification, which its validation requires.
        switch (pickType) {
            case PICK_CHECKER_WITHOUT_REPORT:
                ViewUtils.hide(reportLayout);
                break;
            case PICK_CHECKER:
                break;
            case PICK_USER:
                ViewUtils.hide(birthLayout);
                ViewUtils.hide(marriageLayout);
                ViewUtils.hide(identificationLayout);
                ViewUtils.hide(reportLayout);

                break;
            case PICK_CONTACT:
                ViewUtils.hide(sexLayout);
                ViewUtils.hide(birthLayout);
                ViewUtils.hide(marriageLayout);
                ViewUtils.hide(identificationLayout);
                ViewUtils.hide(reportLayout);

                break;
            case PICK_TEETHER:
                ViewUtils.hide(birthLayout);
                ViewUtils.hide(marriageLayout);
                ViewUtils.hide(reportLayout);

                break;
        }

        nameLayout = (LinearLayout) findViewById(R.id.name_ll);
        phoneLayout = (LinearLayout) findViewById(R.id.phone_ll);
        sexLayout = (LinearLayout) findViewById(R.id.sex_ll);
        birthLayout = (LinearLayout) findViewById(R.id.birth_ll);
        marriageLayout = (LinearLayout) findViewById(R.id.marriage_ll);
        identificationLayout = (LinearLayout) findViewById(R.id.identification_all_ll);
        reportLayout = (LinearLayout) findViewById(R.id.report_layout);

        // Runs last so, for a first contact, the user's own number overrides any phone set above.
        if (isFirstContact) {
            phoneEdit.setText(GuanaiApp.getInstance().getUser2().getUserMobilePhone());
        }
    }

    @Override
    public void initViewData() {

        headerLayout.setOnLeftImageViewClickListener(new ContactModifyCloseListener(this));
        headerLayout.setOnRightImageViewClickListener(new SaveIconClickListener(this));
        birthText.setOnClickListener(new BirthPickClickListener(this));
        genderText.setOnClickListener(new GenderPickClickListener(this));
        marriageText.setOnClickListener(new MarriagePickClickListener(this));
        identificationTypeText.setOnClickListener(new IdentificationTypePickClickListener(this));
        pickAddressText.setOnClickListener(new AddressPickListener(this));
    }

    /**
     * Nothing is sent when fillContact returns false; the toast from validation is the only
     * feedback.
     */
    final void addContact() {

        if (fillContact()) {
            GuanaiApi.addContact(contact,new ContactAddSuccessCallback(this));
        }

    }

    /**
     * Returns true only after validateForm passes and every field is copied; on failure contact
     * keeps its old values, though a null contact is still replaced by an empty one first.
     */
    private boolean fillContact() {

        if (contact == null) {
            contact = new Contact();
        }

        if (validateForm()) {

            contact.setName(nameEdit.getText().toString().trim());

            // An empty gender is stored as the literal "2"; otherwise 男 maps to EnumGender.Male's
            // value and any other text to Female's.
            if (TextUtils.isEmpty(genderText.getText().toString().trim())) {
                contact.setSex("2");
            } else {
                contact.setSex(genderText.getText().toString().trim().equals("男") ? ""+EnumGender.Male.getVal() : ""+EnumGender.Female.getVal());
            }

            contact.setBirthday(birthText.getText().toString().trim());
            // Compares the CharSequence from getText with "未婚" directly: a match stores "0", and
            // anything else, an empty field included, stores "1".
            contact.setMaritalStatus(marriageText.getText().equals("未婚") ? "0" : "1");

            contact.setPhoneNum(phoneEdit.getText().toString().trim());
            // 身份证 is stored as "1" and any other text as "2", which loadData shows as 护照.
            contact.setIdType(identificationTypeText.getText().toString().equals("身份证") ? "1" : "2");
            contact.setIdentityCard(identificationNumEdit.getText().toString().trim());
            // Receiver fields are stored as typed, without the trim applied to the fields above.
            contact.setToName(receiveNameEdit.getText().toString());
            contact.setToPhoneNum(receivePhoneEdit.getText().toString());
            contact.setToAdress(receiveAddressEdit.getText().toString());
        } else {
            return false;
        }
        return true;
    }

    /**
     * Checks stop at the first failure, so only one toast shows per save. With isManage, name and
     * phone, identification and the optional receiver phone are checked whatever pickType is.
     * Otherwise the checks grow with pickType, from name and phone alone for PICK_CONTACT to all
     * five checks for PICK_CHECKER. A null pickType without isManage passes with no checks.
     */
    private boolean validateForm() {

        if (!isManage) {
            if (pickType == PickType.PICK_CONTACT) {
                return validateNameAndPhone();
            } else if (pickType == PickType.PICK_USER) {
                if (!validateNameAndPhone()) {
                    return false;
                }

                if (!validateGender()) {
                    return false;
                }

            } else if (pickType == PickType.PICK_CHECKER) {

                if (!validateNameAndPhone()) {
                    return false;
                }

                if (!validateGender()) {
                    return false;
                }

                if (!validateIdentification()) {
                    return false;
                }

                if (!validateReceiverInfo()) {
                    return false;
                }

                if (!validateBirthAndMarriage()) {
                    return false;
                }
            } else if (pickType == PickType.PICK_TEETHER) {

                if (!validateNameAndPhone()) {
                    return false;
                }

                if (!validateGender()) {
                    return false;
                }

                if (!validateIdentification()) {
                    return false;
                }
            } else if (pickType == PickType.PICK_CHECKER_WITHOUT_REPORT) {

                if (!validateNameAndPhone()) {
                    return false;
                }

                if (!validateGender()) {
                    return false;
                }

                if (!validateIdentification()) {
                    return false;
                }

                if (!validateBirthAndMarriage()) {
                    return false;
                }
            }
        } else {

            if (!validateNameAndPhone()) {
                return false;
            }

            if (!validateIdentification()) {
                return false;
            }

            if (!validateReceiverPhone()) {
                return false;
            }

        }

        return true;
    }

    /**
     * An empty receiver phone passes since it is optional here; a non-empty one needs exactly 11
     * characters starting with "1", so "13800000000" passes and "1380000000" fails on length.
     */
    private boolean validateReceiverPhone() {

        if (!TextUtils.isEmpty(receivePhoneEdit.getText().toString())) {
            if (receivePhoneEdit.getText().toString().length() != 11) {
                CommonUtils.showToast(this, "请输入正确的收件人手机号码");
                return false;
            } else {
                if (!receivePhoneEdit.getText().toString().startsWith("1")) {
                    CommonUtils.showToast(this, "请输入正确的收件人手机号码");
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Requires receiver name, address and phone in that order, reporting only the first missing
     * one, with the phone then held to the same 11-character, leading-"1" rule as
     * validateReceiverPhone.
     */
    private boolean validateReceiverInfo() {
        if (TextUtils.isEmpty(receiveNameEdit.getText().toString())) {
            CommonUtils.showToast(this, "请输入收件人姓名");
            return false;
        } else if (TextUtils.isEmpty(receiveAddressEdit.getText().toString())) {
            CommonUtils.showToast(this, "请输入收件人地址");
            return false;
        } else if (TextUtils.isEmpty(receivePhoneEdit.getText().toString())) {
            CommonUtils.showToast(this, "请输入正确的收件人手机号码");
            return false;
        } else {
            if (receivePhoneEdit.getText().toString().length() != 11) {
                CommonUtils.showToast(this, "请输入正确的收件人手机号码");
                return false;
            } else {
                if (!receivePhoneEdit.getText().toString().startsWith("1")) {
                    CommonUtils.showToast(this, "请输入正确的收件人手机号码");
                    return false;
                }
            }
        }
        return true;
    }

    private boolean validateGender() {

        if (TextUtils.isEmpty(genderText.getText().toString())) {
            CommonUtils.showToast(this, "请选择性别");
            return false;
        }
        return true;
    }

    /**
     * Birth date is checked before marital status, so a form missing both reports only the birth
     * date.
     */
    private boolean validateBirthAndMarriage() {

        if (TextUtils.isEmpty(birthText.getText().toString())) {
            CommonUtils.showToast(this, "请选择出生日期");
            return false;
        } else if (TextUtils.isEmpty(marriageText.getText().toString())) {
            CommonUtils.showToast(this, "请选择婚否");
            return false;
        }

        return true;
    }

    /**
     * An empty number fails with the message for the selected type. A passport number passes at up
     * to 11 characters. An ID card number must match in full 14 or 17 digits plus a final digit, x
     * or X, so "12345678901234567X" (18 characters) passes and a 16-character number fails.
     */
    private boolean validateIdentification() {

        if (TextUtils.isEmpty(identificationNumEdit.getText().toString())) {
            if (identificationTypeText.getText().toString().equals("护照")) {
                CommonUtils.showToast(this, "请输入正确的护照编号");
            } else {
                CommonUtils.showToast(this, "请输入正确格式的身份证号");
            }
            return false;
        } else {
            if (identificationTypeText.getText().toString().equals("护照")) {
                if (identificationNumEdit.getText().toString().length() > 11) {
                    CommonUtils.showToast(this, "请输入正确的护照编号");
                    return false;
                }
            } else {
                Pattern pattern = Pattern.compile("(\\d{14}[0-9|x|X])|(\\d{17}[0-9|x|X])");
                Matcher matcher = pattern.matcher(identificationNumEdit.getText().toString());
                boolean matchFound = matcher.matches();
                if (!matchFound) {
                    CommonUtils.showToast(this, "请输入正确格式的身份证号");
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Name must be non-empty; the phone must be non-empty, exactly 11 characters and start with
     * "1", e.g. "13912345678" passes while "23912345678" fails on its first character.
     */
    private boolean validateNameAndPhone() {

        if (TextUtils.isEmpty(nameEdit.getText().toString())) {
            CommonUtils.showToast(this, "请输入常用人姓名");
            return false;
        } else {
            if (TextUtils.isEmpty(phoneEdit.getText().toString())) {
                CommonUtils.showToast(this, "请输入正确的手机号码");
                return false;
            }
            if (phoneEdit.getText().toString().length() != 11) {
                CommonUtils.showToast(this, "请输入正确的手机号码");
                return false;
            } else {
                if (!phoneEdit.getText().toString().startsWith("1")) {
                    CommonUtils.showToast(this, "请输入正确的手机号码");
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Same validation and filling as addContact, but sends the existing contact as an update.
     */
    final void updateContact() {

        if (fillContact()) {
            GuanaiApi.updateContact(contact,new ContactModifySuccessCallback(this));
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 101 is the one AddressPickListener starts the picker with; the receiver
        // fields change only for RESULT_OK and a non-null "address" extra.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            Address address= (Address) data.getSerializableExtra("address");
            if (address != null) {
                fillReceiverFromAddress(address);
            }
        }
    }

    /**
     * Overwrites all three receiver fields; the address text joins province, city, district and
     * street parts with no separator.
     */
    private void fillReceiverFromAddress(Address address) {
        receiveNameEdit.setText(address.getContact());
        receivePhoneEdit.setText(address.getCellPhone());
        receiveAddressEdit.setText(address.getArea_ProvinceName()+address.getArea_CityName()+address.getArea_DistrictName()+address.getAddr());
    }
}
