/*
 * Adds or edits one delivery address. The form takes contact, phone, a default flag and a detail
 * line, and a sliding panel of three wheels picks province, city and district. initViews chooses
 * the mode from the intent's "address" extra, and initListeners fills the form and starts the
 * province load. Each wheel's select listener posts a message to handler, and the confirm button
 * copies the chosen region into address. validateForm gates saveAddress and addAddress, which
 * collect the form and send it through GuanaiApi.addAddress or GuanaiApi.updateAddress.
 */
package com.pelmenia.app.module.address;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmenia.app.GuanaiApp;
import com.pelmenia.app.R;
import com.pelmenia.app.api.GuanaiApi;
import com.pelmenia.app.model.address.Address;
import com.pelmenia.app.model.org.Area;
import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.app.util.ViewUtils;
import com.pelmenia.base.BaseActivity;
import com.pelmenia.base.HeaderLayout;
import com.pelmenia.base.view.WheelView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class AddressModifyActivity extends BaseActivity {

    private LinearLayout checkboxLayout;
    private Button saveButton;
    private HeaderLayout header;
    private EditText contactEdit;
    private EditText phoneEdit;
    private EditText detailEdit;
    private CheckBox defaultCheckBox;

    private LinearLayout addLayout;
    private View noWheelView;

    private TextView sureButton;
    private TextView cancelButton;
    /**
     * Read by AreaConfirmClickListener, which copies them into address when the picker is
     * confirmed.
     */
    int provinceId, cityId, districtId;
    String provinceName, cityName, districtName;

    TextView areaText;
    WheelView provinceWheel, cityWheel, districtWheel;

    private Animation slideUpAnimation;
    private Animation slideDownAnimation;

    /**
     * In edit mode this is the address from the intent; otherwise it is a new Address. collectForm
     * and the confirm listener write into it before it is sent.
     */
    Address address;
    boolean isEdit = false;

    ArrayList<String> provinces = new ArrayList<String>();
    ArrayList<String> cities = new ArrayList<String>();
    ArrayList<String> districts = new ArrayList<String>();

    List<Area> provinceAreas = new ArrayList<Area>();
    List<Area> cityAreas = new ArrayList<Area>();
    List<Area> districtAreas = new ArrayList<Area>();
    /**
     * Set from the intent's "isFirst" extra. When true, the default box is checked and locked.
     */
    boolean isFirst = false;
    /**
     * The wheel listeners send their messages here: what = 0 for the province wheel and 1 for the
     * city wheel, with the selected id as obj.
     */
    Handler handler = new ModifyActivityHandler(this);
    @Override
    public void initArguments() {
        setContentView(R.layout.activity_address_modify);
    }

    @Override
    public void initListeners() {
        // The mode checks below read isEdit, address and isFirst, so initViews must set them
        // first. Otherwise the screen is treated as a new address.
        header = (HeaderLayout) findViewById(R.id.header);
        areaText = (TextView) findViewById(R.id.tv_address_area);
        contactEdit = (EditText) findViewById(R.id.ed_address_contact);
        phoneEdit = (EditText) findViewById(R.id.ed_address_phone);
        detailEdit = (EditText) findViewById(R.id.ed_address_detail);
        defaultCheckBox = (CheckBox) findViewById(R.id.checkbox_set_default);
        checkboxLayout = (LinearLayout) findViewById(R.id.checkbox_ll);
        noWheelView = findViewById(R.id.no_wheel);
        saveButton = (Button) findViewById(R.id.btn_save);
        addLayout = (LinearLayout) findViewById(R.id.ll_add);
        cancelButton = (TextView) findViewById(R.id.cancle);
        sureButton = (TextView) findViewById(R.id.sure);

        provinceWheel = (WheelView) findViewById(R.id.province);
        cityWheel = (WheelView) findViewById(R.id.city);
        districtWheel = (WheelView) findViewById(R.id.area);
        if (isEdit) {
            // An address that is already the default hides the default-checkbox row; any other
            // edited address shows it.
            if (address != null&&address.isDefault()) {
                ViewUtils.hide(checkboxLayout);
            }else {
                ViewUtils.show(checkboxLayout);
            }
            header.setMidText(getResources().getString(R.string.modify_address));
            fillForm();
        } else {
            header.setMidText(getResources().getString(R.string.label_new_address));
        }
        // Because this comes after fillForm, it overrides the edited address's own default flag,
        // so collectForm then sends the address as default.
        if(isFirst) {
            defaultCheckBox.setChecked(true);
            defaultCheckBox.setEnabled(false);
            defaultCheckBox.setClickable(false);
        }
        loadProvinces();
    }

    private void fillForm() {
        contactEdit.setText(address.getContact());
        phoneEdit.setText(address.getCellPhone());
        detailEdit.setText(address.getAddr());
        defaultCheckBox.setChecked(address.isDefault());
        // The names are joined with no separator. The non-empty result lets validateForm's area
        // check pass.
        areaText.setText(address.getArea_ProvinceName() + address.getArea_CityName() + address.getArea_DistrictName());
        contactEdit.requestFocus();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initViewData() {

        saveButton.setOnClickListener(new SaveClickListener(this));

        areaText.setOnClickListener(new PickerClickListener(this));

        header.setOnLeftImageViewClickListener(new ActivityFinishCallback(this));

        defaultCheckBox.setOnClickListener(new SetDefaultModifyClickListener(this));

        cancelButton.setOnClickListener(new RegionPickClickListener(this));

        sureButton.setOnClickListener(new AreaConfirmClickListener(this));
        provinceWheel.setOnSelectListener(new ProvinceSelectListener(this));

        cityWheel.setOnSelectListener(new CitySelectListener(this));

        districtWheel.setOnSelectListener(new DistrictPickListener(this));

        noWheelView.setOnClickListener(new RegionClickListener(this));
    }

    /**
     * collectForm must run first so the request carries the edited fields.
     */
    final void saveAddress() {
        collectForm();
        GuanaiApi.addAddress(address, GuanaiApp.getInstance().getRelatedUserId(), new SaveAddressCallback(this));
    }

    /**
     * INVISIBLE keeps the panel's space in the layout while the push_down animation plays.
     */
    public void hideAddPanel() {
        slideDownAnimation = AnimationUtils.loadAnimation(context, R.anim.push_down);
        addLayout.startAnimation(slideDownAnimation);
        addLayout.setVisibility(View.INVISIBLE);
    }

    public void showAddPanel() {
        // peekDecorView can return null before the window is built. In that case hiding the
        // keyboard is skipped.
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        slideUpAnimation = AnimationUtils.loadAnimation(context, R.anim.push_up);
        addLayout.startAnimation(slideUpAnimation);
        addLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Collects the form the same way as saveAddress, but sends it through GuanaiApi.updateAddress
     * with a ModifyAddressCallback.
     */
    final void addAddress() {
        collectForm();
        GuanaiApi.updateAddress(address, new ModifyAddressCallback(this));
    }

    /**
     * Copies only the trimmed detail, phone and contact fields plus the default flag. The region
     * fields come from AreaConfirmClickListener, and the address id is left as it was.
     */
    private void collectForm() {
        address.setAddr(detailEdit.getText().toString().trim());
        address.setCellPhone(phoneEdit.getText().toString().trim());
        address.setContact(contactEdit.getText().toString().trim());
        address.setDefault(defaultCheckBox.isChecked());
    }

    /**
     * Checks contact, phone, area and detail in that order. It returns false at the first failure
     * after showing a toast for it, so only one message appears.
     */
    final boolean validateForm() {
        if (TextUtils.isEmpty(contactEdit.getText().toString().trim())) {
            CommonUtils.showToast(context, "请输入联系人姓名");
            return false;
        } else if (!TextUtils.isEmpty(phoneEdit.getText().toString().trim())) {
            // The number must be eleven characters starting with 1. For example, 13812345678
            // passes, 12812345678 fails on its second digit, and 1381234567 fails because it is
            // only ten long.
            Pattern p = Pattern.compile("^1[3|4|5|7|8][0-9]\\d{8}$");
            if (!(p.matcher(phoneEdit.getText().toString().trim()).matches())) {
                CommonUtils.showToast(context, "手机号不合法");
                return false;
            }
        } else {
            CommonUtils.showToast(context, "请输入手机号");
            return false;
        }
        // In edit mode fillForm has already filled this field, so the check passes even without a
        // new pick.
        if (TextUtils.isEmpty(areaText.getText().toString().trim())) {
            CommonUtils.showToast(context, "请选择省市区");
            return false;
        }
        if (TextUtils.isEmpty(detailEdit.getText().toString().trim())) {
            CommonUtils.showToast(context, "请输入详细地址");
            return false;
        }
        return true;
    }

    @Override
    public void initViews() {
        // A Serializable "address" extra means edit mode. Otherwise a new Address is created, so
        // the code that fills the form and the address never sees null.
        address = (Address) getIntent().getSerializableExtra("address");
        if (address != null) {
            isEdit = true;
        } else {
            address = new Address();
            isEdit = false;
        }
        isFirst = getIntent().getBooleanExtra("isFirst",false);
    }

    private void loadProvinces() {
        provinceWheel.clearData();
        // Provinces are requested at level "1"; cities and districts below pass the parent's code
        // with levels "2" and "3". Each wheel is cleared first, so old entries don't stay on it
        // while the request is pending.
        GuanaiApi.listAreasByParent("", "1", new AreaProvinceCallback(this));
    }

    final void loadCities(String provinceCode) {
        cityWheel.clearData();
        GuanaiApi.listAreasByParent(provinceCode, "2", new AreaCityCallback(this));
    }

    void loadDistricts(String cityCode) {
        districtWheel.clearData();
        GuanaiApi.listAreasByParent(cityCode, "3", new AreaDistrictCallback(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        // Back while the picker is open only closes the panel and consumes the key, instead of
        // leaving the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && addLayout.getVisibility() == View.VISIBLE) {
            hideAddPanel();
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The same isEdit branch in onPause ends the page name started here.
        if (!isEdit){
            MobclickAgent.onPageStart("新增收货地址页面");
            MobclickAgent.onEvent(this, "page_deliveryadd_add");
            MobclickAgent.onResume(this);
        }else {
            MobclickAgent.onPageStart("编辑收货地址页面");
            MobclickAgent.onEvent(this, "page_deliveryadd_edit");
            MobclickAgent.onResume(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!isEdit){
            MobclickAgent.onPageEnd("新增收货地址页面");
            MobclickAgent.onPause(this);
        }else {
            MobclickAgent.onPageEnd("编辑收货地址页面");
            MobclickAgent.onPause(this);
        }
    }
}
