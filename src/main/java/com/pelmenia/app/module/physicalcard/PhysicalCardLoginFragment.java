/*
 * Login screen for physical exam cards. It accepts either a card number with a password, or an ID
 * or passport number with a real name. The overridden setContentView, initView, initData and
 * initListener inflate the layout, bind the views, size the buy-card banner, and wire up the login
 * button, the banner and the mode radio group. A login click validates both inputs, hides the
 * keyboard and sends a RequestElecCardLogin through GuanaiApi, then shows a loading dialog that
 * PhysicalCardLoginCallback dismisses. loginType and the input, logo and hint fields are
 * package-visible because LoginTypeChangeListener and that callback change or read them.
 */
package com.pelmenia.app.module.physicalcard;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.pelmenia.app.R;
import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.api.GuanaiApi;
import com.pelmenia.app.model.card.BizResultOfElecCardLogin;
import com.pelmenia.app.model.card.BookingPerson;
import com.pelmenia.app.model.card.ElecCardLogin;
import com.pelmenia.app.model.card.ReportAddressee;
import com.pelmenia.app.model.card.RequestElecCardLogin;
import com.pelmenia.app.model.user.RequestBooking;
import com.pelmenia.app.module.physicalspecial.PhysicalSpecialActivity;
import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.app.util.DensityUtils;
import com.pelmenia.app.util.KeyboardUtils;
import com.pelmenia.app.util.LoadingDialog;
import com.pelmenia.base.BaseFragment;

public class PhysicalCardLoginFragment extends BaseFragment implements View.OnClickListener {

    static final String TAG = PhysicalCardLoginFragment.class.getSimpleName();
    
    /**
     * This field is static, so every instance shares one metrics object, and each initData call
     * fills it again.
     */
    static DisplayMetrics displayMetrics = new DisplayMetrics();
    
    //卡号
    EditText cardNumberInput = null;
    //密码
    EditText passwordInput = null;
    //登录按钮
    private TextView loginButton = null;
    //登录类型
    private RadioGroup loginTypeGroup = null;
    //物理卡登录 RadioButton
    private RadioButton physicalCardRadio = null;
    //身份证登录RadioButton
    private RadioButton identityCardRadio = null;
    //卡号图片
    ImageView cardNumberLogo = null;
    //密码姓名图片
    ImageView passwordLogo = null;
    //登录提示文本
    TextView loginHintText = null;
    //购卡图片
    private ImageView buyCardImage = null;
    //登录的类型 -- 默认物理卡 0，身份证 1
    int loginType = 0;
    
    //登录回调
    ApiCallback<BizResultOfElecCardLogin> loginCallback = new PhysicalCardLoginCallback(this);

    /**
     * The arguments are an empty Bundle, and onCreate reads nothing from them.
     */
    public static PhysicalCardLoginFragment newInstance() {
        PhysicalCardLoginFragment fragment = new PhysicalCardLoginFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            //不需要设置
        }
    }

    /**
     * 加载布局
     */
    @Override
    public View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_physical_card_login, null);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * 初始化视图
     */
    @Override
    public void initView(View contentView) {
        loginTypeGroup = (RadioGroup) contentView.findViewById(R.id.rg_physical_card_login);
        physicalCardRadio = (RadioButton) contentView.findViewById(R.id.rb_login_physical_card);
        identityCardRadio = (RadioButton) contentView.findViewById(R.id.rb_login_identity_card);
        cardNumberInput = (EditText) contentView.findViewById(R.id.et_card_number);
        passwordInput = (EditText) contentView.findViewById(R.id.et_card_password);
        loginButton = (TextView) contentView.findViewById(R.id.tv_card_login);
        cardNumberLogo = (ImageView) contentView.findViewById(R.id.iv_card_number_logo);
        passwordLogo = (ImageView) contentView.findViewById(R.id.iv_password_logo);
        buyCardImage = (ImageView) contentView.findViewById(R.id.iv_buy_card);
        loginHintText = (TextView) contentView.findViewById(R.id.tv_login_hint);
    }

    /**
     * 设置控件的值
     */
    @Override
    public void initData() {
        try {
            // The screen metrics are read first so the banner width follows the current display.
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            ViewGroup.LayoutParams params = buyCardImage.getLayoutParams();

            // The banner spans the screen width minus 20dp at a 30:11 ratio. For example, a 1080px
            // screen where 20dp converts to 60px gives a width of 1020 and a height of 1020*11/30
            // = 374px.
            int width = displayMetrics.widthPixels - DensityUtils.dpToPx(20.0f, displayMetrics.density);
            int height = width * 11 / 30;
            params.width = width;
            params.height = height;
            buyCardImage.setLayoutParams(params);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置监听
     */
    @Override
    public void initListener() {
        //登录
        loginButton.setOnClickListener(this);
        //购卡图片
        buyCardImage.setOnClickListener(this);
        //调整登录类型
        loginTypeGroup.setOnCheckedChangeListener(new LoginTypeChangeListener(this));
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_card_login:
                // The keyboard is hidden and the request sent only when both fields pass
                // validation.
                if (validateInput()) {

                    KeyboardUtils.hideKeyboard(getActivity());
                    submitLogin();
                }
                break;
            case R.id.iv_buy_card:

                // A tap on the banner opens PhysicalSpecialActivity with no extras.
                CommonUtils.startActivity(getActivity(), PhysicalSpecialActivity.class, null);
                break;
        }

    }

    /**
     * 验证登录表单
     */
    private boolean validateInput() {

        //卡号
        if (CommonUtils.isEmpty(cardNumberInput.getText().toString())) {

            // The card field is checked before the second field, so only the first empty field is
            // reported; the message wording depends on loginType.
            if (loginType == 0) {

                CommonUtils.showToast(getActivity(), "体检卡号不能为空");
            } else {

                CommonUtils.showToast(getActivity(), "证件号不能为空");
            }

            return false;
        }
        //密码
        else if (CommonUtils.isEmpty(passwordInput.getText().toString())) {

            // The second field holds a password in card mode and a name in ID mode, so the message
            // differs.
            if (loginType == 0) {

                CommonUtils.showToast(getActivity(), "密码不能为空");
            } else {

                CommonUtils.showToast(getActivity(), "姓名不能为空");
            }


            return false;
        }

        return true;
    }

    /**
     * 提交登录信息
     */
    private void submitLogin() {

        //登录实体
        final RequestElecCardLogin loginRequest = new RequestElecCardLogin();

        //卡号登录
        if (loginType == 0) {
            // In card mode the number and password are sent as typed, with no trimming.
            loginRequest.setCardNumber(cardNumberInput.getText().toString());
            loginRequest.setPassword(passwordInput.getText().toString());
        }
        //身份证登录
        else {
            // ID mode reuses the same two inputs as the ID number and the booking name.
            loginRequest.setIDNumber(cardNumberInput.getText().toString());
            loginRequest.setBookingName(passwordInput.getText().toString());
        }

        // The request goes out before the loading dialog is shown; the callback dismisses the
        // dialog on success or failure.
        GuanaiApi.submitElecCardLogin(loginRequest, loginCallback);
        LoadingDialog.show(getActivity(), "登录中");
    }
    
    /**
     * 由登录的信息 构造信息
     */
    final RequestBooking buildBookingRequest(ElecCardLogin resultObject) {

        // A new RequestBooking is always returned; a null input or a missing section just leaves
        // the matching setters uncalled.
        RequestBooking booking = new RequestBooking();

        if (resultObject != null) {

            // The booking person supplies name, gender, ID number, marriage status and store date,
            // and the report addressee supplies receiver name, address and phone; each part is
            // copied only if present.
            BookingPerson bookingPerson = resultObject.getBookingPerson();
            ReportAddressee reportAddressee = resultObject.getReportAddressee();

            if (bookingPerson != null) {

                booking.setUserName(bookingPerson.getBookingUserName());
                booking.setGender(bookingPerson.getGender());
                booking.setIdNumber(bookingPerson.getIDNumber());
                booking.setMarried(bookingPerson.getMarried());
                booking.setBookingStoreDate(bookingPerson.getBookingStoreDate());
            }

            if (reportAddressee != null) {

                booking.setReportReceiver(reportAddressee.getReceiverName());
                booking.setReportReceiverAddress(reportAddressee.getAddress());
                booking.setReportReceiverPhone(reportAddressee.getReceiverPhoneNumber());
            }

        }

        return booking;
    }

}
