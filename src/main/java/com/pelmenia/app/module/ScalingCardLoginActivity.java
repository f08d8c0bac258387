/*
 * Logs a user in with a checkup card, either by card number and password or by ID number and name.
 * The same two inputs serve both modes. initArguments sets the layout and initViews binds the
 * views; initListeners uses those views, so it must run after them. A login tap validates both
 * inputs, hides the keyboard and builds a RequestElecCardLogin for the current cardType, then
 * sends it asynchronously with ElecCardLoginCallback handling the reply. toBookingRequest turns a
 * login result into a booking request.
 */
package com.pelmenia.app.module;

import android.util.DisplayMetrics;
import android.view.View;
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
import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.app.util.KeyboardUtils;
import com.pelmenia.app.util.LoadingDialog;
import com.pelmenia.base.BaseActivity;
import com.pelmenia.base.HeaderLayout;

/**
 * 体检卡登录
 */
public class ScalingCardLoginActivity extends BaseActivity implements View.OnClickListener {

    static final String TAG = ScalingCardLoginActivity.class.getSimpleName();

    static DisplayMetrics displayMetrics = new DisplayMetrics();

    private HeaderLayout header;
    EditText cardNumberInput = null;
    EditText passwordInput = null;
    private TextView loginButton = null;

    private RadioGroup loginTypeGroup = null;   // 登录方式分组
    private RadioButton physicalCardRadio = null;   // 体检卡登录
    private RadioButton identityCardRadio = null;   // 身份证登录

    ImageView cardNumberLogo = null;
    ImageView passwordLogo = null;
    TextView loginHint = null;

    /**
     * This flag picks which validation messages are shown and which request fields the two shared
     * inputs fill.
     */
    int cardType = 0;   // 0体检卡登录,1身份证登录

    /**
     * Created once with the activity, so the same callback instance serves every login attempt.
     */
    ApiCallback<BizResultOfElecCardLogin> loginCallback = new ElecCardLoginCallback(this);


    @Override
    public void initArguments() {
        setContentView(com.pelmenia.app.R.layout.activity_scaling_card_login);
    }

    @Override
    public void initViews() {
        header = findViewById(R.id.header);
        loginTypeGroup = findViewById(R.id.rg_physical_card_login);
        physicalCardRadio = findViewById(R.id.rb_login_physical_card);
        identityCardRadio = findViewById(R.id.rb_login_identity_card);
        cardNumberInput = findViewById(R.id.et_card_number);
        passwordInput = findViewById(R.id.et_card_password);
        loginButton = findViewById(R.id.tv_card_login);
        cardNumberLogo = findViewById(R.id.iv_card_number_logo);
        passwordLogo = findViewById(R.id.iv_password_logo);
        loginHint = findViewById(R.id.tv_login_hint);
    }

    @Override
    public void initViewData() {

    }

    @Override
    public void initListeners() {
        // Relies on the views found in initViews; calling this earlier would hit null fields.
        header.setOnLeftImageViewClickListener(new FinishListener(this));
        loginButton.setOnClickListener(this);
        loginTypeGroup.setOnCheckedChangeListener(new RadioCheckListener(this));
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onClick(View v) {
        // Only the login button is registered with this listener, so any other id falls to the
        // default case and does nothing.
        switch (v.getId()) {
            case R.id.tv_card_login:    // 进行登陆
                // 输入参数校验
                if (validateInput()) {

                    //隐藏软件盘
                    KeyboardUtils.hideKeyboard(this);
                    submitLogin();  // 提交登陆，异步
                }
                break;

            default:
                break;
        }
    }

    /**
     * Checks the first input, then the second, and stops at the first empty one so only one toast
     * appears. In mode 0 the messages name the card number and password, otherwise the ID number
     * and name. Returns true only when neither input is empty according to CommonUtils.isEmpty.
     */
    private boolean validateInput() {
        // 输入参数校验
        boolean isValid = false;
        if (CommonUtils.isEmpty(cardNumberInput.getText().toString())) {
            if (cardType == 0) {
                CommonUtils.showToast(this, "体检卡号不能为空");
            } else {
                CommonUtils.showToast(this, "证件号不能为空");
            }
        } else if (CommonUtils.isEmpty(passwordInput.getText().toString())) {
            if (cardType == 0) {
                CommonUtils.showToast(this, "密码不能为空");
            } else {
                CommonUtils.showToast(this, "姓名不能为空");
            }

        } else {
            isValid = true;
        }
        return isValid;
    }

    /**
     * By cardType, maps the first input to card number or ID number and the second to password or
     * booking name. The loading dialog opens only after the request has been handed off.
     */
    private void submitLogin() {
        RequestElecCardLogin requestLogin = new RequestElecCardLogin();
        // 体检卡登录，身份证登录
        if (cardType == 0) {
            requestLogin.setCardNumber(cardNumberInput.getText().toString());
            requestLogin.setPassword(passwordInput.getText().toString());
        } else {
            requestLogin.setIDNumber(cardNumberInput.getText().toString());
            requestLogin.setBookingName(passwordInput.getText().toString());
        }
        GuanaiApi.submitElecCardLogin(requestLogin, loginCallback);
        LoadingDialog.show(this, "登录中");
    }

    /**
     * 对象转化
     *
     * @param source 源对象
     * @return 目标对象
     */
    final RequestBooking toBookingRequest(ElecCardLogin source) {
        // A new request is always returned; for a null source every field keeps its default.
        RequestBooking target = new RequestBooking();
        if (source != null) {
            BookingPerson bookingPerson = source.getBookingPerson();
            ReportAddressee reportAddressee = source.getReportAddressee();
            // Person and addressee are copied independently. For example, a result with a booking
            // person but no addressee fills the name, gender, ID number, marital status and date
            // but leaves the three report receiver fields unset.
            if (bookingPerson != null) {
                target.setUserName(bookingPerson.getBookingUserName());
                target.setGender(bookingPerson.getGender());
                target.setIdNumber(bookingPerson.getIDNumber());
                target.setMarried(bookingPerson.getMarried());
                target.setBookingStoreDate(bookingPerson.getBookingStoreDate());
            }
            if (reportAddressee != null) {
                target.setReportReceiver(reportAddressee.getReceiverName());
                target.setReportReceiverAddress(reportAddressee.getAddress());
                target.setReportReceiverPhone(reportAddressee.getReceiverPhoneNumber());

            }
        }
        return target;
    }

}
