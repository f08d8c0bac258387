/*
 * Edits a delivery address: contact name, phone, street detail and a province-city-district region
 * picked on three linked wheels. When an Address arrives under the "adressbean" extra, its fields
 * are copied into addressInfo and shown, and saving updates it; otherwise saving adds a new
 * address for the related user. Region data loads level by level: provinces first, then cities for
 * a province id, then districts for a city id, each through listAreasByParent with a callback for
 * that level. The confirm button writes the chosen district and street into addressInfo, which
 * saveAddress validates and sends.
 */
package com.pelmenia.app.module.physicalcard;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmenia.app.GuanaiApp;
import com.pelmenia.app.R;
import com.pelmenia.app.api.GuanaiApi;
import com.pelmenia.app.model.address.Address;
import com.pelmenia.app.model.org.Area;
import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.app.util.LoadingDialog;
import com.pelmenia.app.util.LogUtils;
import com.pelmenia.base.BaseActivity;
import com.pelmenia.base.HeaderLayout;
import com.pelmenia.base.pelmenia.base.dialog.ConfirmDialog;
import com.pelmenia.base.view.WheelView;

import java.util.ArrayList;
import java.util.List;

public class DistributionInformationActivity extends BaseActivity implements View.OnClickListener {
    WheelView provinceWheel;
    WheelView cityWheel;
    WheelView areaWheel;
    private Animation pushUpAnim;
    private Animation pushDownAnim;
    private LinearLayout addLayout;
    private RelativeLayout addressLayout;
    private ImageView pullIcon;
    /**
     * Whether the region picker panel is showing; it flips on each tap of the address row, is
     * cleared by cancel or confirm, and decides which arrow rotation plays.
     */
    private boolean panelExpanded = false;
    private HeaderLayout header;
    private TextView cancelText;
    private TextView sureText;
    private TextView addressText;
    private EditText phoneEdit;
    private EditText nameEdit;
    private EditText detailEdit;
    ArrayList<String> provinces = new ArrayList<>();
    ArrayList<String> cities = new ArrayList<>();
    ArrayList<String> areas = new ArrayList<>();
    List<Area> provinceAreas = new ArrayList<>();
    List<Area> cityAreas = new ArrayList<>();
    List<Area> districtAreas = new ArrayList<>();
    /**
     * 区id
     **/
    String districtId = null;
    String areaName;

    String provinceName;
    String cityName;
    Address addressBean;
    /**
     * Working copy that both the add path and the update path send to the API; this class only
     * reads the Address passed in and never changes it.
     */
    Address addressInfo = new Address();

    /**
     * True unless an address was passed in; it makes saveAddress pick addAddress over
     * updateAddress.
     */
    private boolean isNewAddress = true;

    Handler handler = new AreaSelectHandler(this);

    /**
     * Static package-level entry that runs loadAreas for the given city id on the given activity,
     * for callers outside this class.
     */
    static void access$3900(DistributionInformationActivity activity, String cityId) {
        activity.loadAreas(cityId);
    }

    @Override
    public void initArguments() {

        // Null when the screen opens for a new address; initListeners branches on that.
        addressBean = (Address) getIntent().getSerializableExtra("adressbean");
        setContentView(R.layout.layout_distributioninformation);

    }

    @Override
    public void initViews() {

    }

    @Override
    public void initListeners() {
        provinceWheel = (WheelView) findViewById(R.id.province);
        cityWheel = (WheelView) findViewById(R.id.city);
        areaWheel = (WheelView) findViewById(R.id.area);
        addLayout = (LinearLayout) findViewById(R.id.ll_add);
        addressLayout = (RelativeLayout) findViewById(R.id.adress_relative);
        cancelText = (TextView) findViewById(R.id.cancle);
        sureText = (TextView) findViewById(R.id.sure);
        pullIcon = (ImageView) findViewById(R.id.pull_icon);
        addressText = (TextView) findViewById(R.id.choose_adress);

        phoneEdit = (EditText) findViewById(R.id.receive_phone);
        nameEdit = (EditText) findViewById(R.id.receive_name);
        detailEdit = (EditText) findViewById(R.id.detail_adree);
        header = (HeaderLayout) findViewById(R.id.header_title);

        // Copies field by field into addressInfo so that edits never touch the passed-in object,
        // then fills the inputs; the region text starts as the stored addr string.
        if (addressBean != null) {
            isNewAddress = false;
            addressInfo.setAddr(addressBean.getAddr());
            addressInfo.setArea_DistrictId(addressBean.getArea_DistrictId());
            addressInfo.setCellPhone(addressBean.getCellPhone());
            addressInfo.setContact(addressBean.getContact());
            addressInfo.setAddr(addressBean.getAddr());
            addressInfo.setId(addressBean.getId());
            addressInfo.setUser_Id(addressBean.getUser_Id());
            addressInfo.setDefault(addressBean.isDefault());

            phoneEdit.setText(addressBean.getCellPhone());
            nameEdit.setText(addressBean.getContact());
            detailEdit.setText(addressBean.getAddr());
            addressText.setText(addressBean.getAddr());

        }
        // Province loading starts only here, after the wheels are looked up, because loadProvinces
        // clears provinceWheel.
        loadProvinces();
    }

    public void hideAddressPanel() {
        pushDownAnim = AnimationUtils.loadAnimation(context, R.anim.push_down);
        addLayout.startAnimation(pushDownAnim);
        // INVISIBLE hides the panel but keeps its layout space, unlike GONE.
        addLayout.setVisibility(View.INVISIBLE);
    }

    public void showAddressPanel() {
        pushUpAnim = AnimationUtils.loadAnimation(context, R.anim.push_up);
        addLayout.startAnimation(pushUpAnim);
        addLayout.setVisibility(View.VISIBLE);
    }


    @Override
    public void loadData() {

    }

    @Override
    public void initViewData() {
        addressLayout.setOnClickListener(this);
        cancelText.setOnClickListener(this);
        sureText.setOnClickListener(this);

        provinceWheel.setOnSelectListener(new DistributionInfoCallback(this));
        cityWheel.setOnSelectListener(new ProvincePickListener(this));
        areaWheel.setOnSelectListener(new DistrictPickListener(this));

        header.setOnLeftImageViewClickListener(new BackPressListener(this));
        header.setOnRightImageViewClickListener(new ConfirmClickListener(this));

        phoneEdit.addTextChangedListener(new PhoneTextWatcher(this));
        nameEdit.addTextChangedListener(new NameTextWatcher(this));
        detailEdit.addTextChangedListener(new DetailTextWatcher(this));
    }

    /**
     * 保存地址: a new address is added, the one the screen was opened with is updated.
     */
    final void saveAddress() {
        if (LogUtils.isDebug()) {
            LogUtils.debug("TAG", "adbean:" + addressInfo);
        }
        // Sends only when addr, phone and contact are non-null and the district id is not 0; 0
        // counts as no region chosen. An empty string still passes the null checks.
        if (addressInfo.getAddr() != null && addressInfo.getArea_DistrictId() != 0 && addressInfo.getCellPhone() != null && addressInfo.getContact() != null) {
            // The loading dialog appears only on the path that actually sends a request.
            LoadingDialog.show(this, "请稍候");
            if (isNewAddress) {
                GuanaiApi.addAddress(addressInfo, GuanaiApp.getInstance().getRelatedUserId(), new AddressResultCallback(this));
            } else {
                GuanaiApi.updateAddress(addressInfo, new AddressUpdateCallback(this));
            }
        } else {
            CommonUtils.showToast(context, "请完善配送信息");
        }
    }

    final void showSaveDialog() {
        // Asks whether to keep changed address info; cancel goes to DistributionExitClickListener
        // and confirm to DistributionSaveClickListener.
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setTitle("温馨提示");
        dialog.setMessage("地址信息已被修改，是否保存");
        dialog.setNegativeButton("取消", new DistributionExitClickListener(this, dialog));
        dialog.setPositiveButton("确认", new DistributionSaveClickListener(this, dialog));
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.adress_relative://选择地址
                // Hides the soft keyboard first so it does not cover the picker panel.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                if (panelExpanded) {
                    panelExpanded = false;
                    hideAddressPanel();
                    // rotates plays when the panel closes and rotate when it opens, so the arrow
                    // direction follows panelExpanded.
                    CommonUtils.playAnimation(context, pullIcon, R.anim.rotates);
                } else {
                    panelExpanded = true;
                    showAddressPanel();
                    CommonUtils.playAnimation(context, pullIcon, R.anim.rotate);
                }
                break;
            case R.id.cancle://取消

                panelExpanded = false;
                CommonUtils.playAnimation(context, pullIcon, R.anim.rotates);
                hideAddressPanel();
                break;
            case R.id.sure://确定
                // districtId stays null until the district wheel has loaded; until then this does
                // nothing.
                if (districtId == null) {
                    break;
                }
                panelExpanded = false;

                addressInfo.setArea_DistrictId(Integer.parseInt(districtId));

                // The three names are joined with no separator, e.g. province A, city B and
                // district C give "ABC".
                addressText.setText(provinceName + cityName + areaName);
                // addr keeps the street typed below; the region travels as the district id.
                addressInfo.setAddr(detailEdit.getText().toString().trim());
                CommonUtils.playAnimation(context, pullIcon, R.anim.rotates);
                hideAddressPanel();


                break;
        }
    }

    /*** 加载省数据*/
    private void loadProvinces() {
        // Cleared first so a reload never shows stale entries; provinces are asked for with no
        // parent and level "1", while cities and districts use levels "2" and "3" with a parent
        // id.
        provinceWheel.clearData();
        GuanaiApi.listAreasByParent("", "1", new ProvinceLoadCallback(this));
    }


    /**
     * 加载市数据
     */

    final void loadCities(String provinceId) {
        // Clears the city wheel before requesting the level "2" children of provinceId, so cities
        // from a previous province do not linger while the request runs.
        cityWheel.clearData();
        GuanaiApi.listAreasByParent(provinceId, "2", new CityLoadCallback(this));
    }

    /**
     * 加载县数据
     */
    void loadAreas(String cityId) {
        // Same pattern one level down: the district wheel is emptied, then the level "3" children
        // of cityId are requested.
        areaWheel.clearData();
        GuanaiApi.listAreasByParent(cityId, "3", new DistrictLoadCallback(this));
    }
}
