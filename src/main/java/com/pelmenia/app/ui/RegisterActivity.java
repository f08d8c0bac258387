/*
 * Registration screen. The phone can arrive as the "phoneNumber" extra, the send-code view starts
 * a 60 s countdown and requests a code, and the register view checks the inputs before calling the
 * register API. Results go to RegisterSendCodeCallback and RegisterCallback, and
 * showRegisteredDialog lets a callback offer login when the number already exists.
 */
package com.pelmenia.app.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmenia.app.R;
import com.pelmenia.app.api.GuanaiApi;
import com.pelmenia.app.api.NetworkUtils;
import com.pelmenia.app.setting.UserProtocolActivity;
import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.app.util.LogUtils;
import com.pelmenia.app.util.PreferenceUtil;
import com.pelmenia.base.ActivityManager;
import com.pelmenia.base.BaseActivity;
import com.pelmenia.base.HeaderLayout;
import com.pelmenia.base.pelmenia.base.dialog.ConfirmDialog;
import com.umeng.analytics.MobclickAgent;

/**
 * 注册页面：手机号、验证码和密码注册
 */
public class RegisterActivity extends BaseActivity implements
        View.OnClickListener {

    private static final String TAG = RegisterActivity.class.getSimpleName();
    private TextView registerButton;//注册
    private EditText phoneEdit, checkNumberEdit;//输入号码和验证码
    private EditText passwordEdit;//密码
    TextView checkNumberTv;//发送到手机
    private RelativeLayout protocolLayout;//阅读注册协议
    private HeaderLayout header;
    private String checkCode;//验证码
    private String password; //密码

    /**
     * Holds the incoming extra until loadData, then the trimmed field text after each click. It is
     * not private, so classes in this package can read it.
     */
    String phone;

    /**
     * Reads the extra without touching any view, since the views are looked up in initListeners.
     * loadData later puts the phone into phoneEdit.
     */
    @Override
    public void initViews() {
        Intent intent = getIntent();
        if (intent != null) {
            phone = intent.getStringExtra("phoneNumber");
            LogUtils.debug(TAG, "cellPhone" + phone);
        }
    }
    /**
     * Sets the layout. This must happen before initListeners, whose findViewById calls search this
     * layout.
     */
    @Override
    public void initArguments() {
        // 注册页面，
        setContentView(R.layout.activity_regiter);
    }

    @Override
    public void initListeners() {
        ActivityManager.getInstance().addActivity(this);

        header = (HeaderLayout) findViewById(R.id.header);
        checkNumberTv = (TextView) findViewById(R.id.check_number_tv);
        registerButton = (TextView) findViewById(R.id.register_tv);
        phoneEdit = (EditText) findViewById(R.id.phone_edit);
        checkNumberEdit = (EditText) findViewById(R.id.check_number_edit);
        protocolLayout = (RelativeLayout) findViewById(R.id.read_protocol);
        passwordEdit = (EditText) findViewById(R.id.et_password);
    }

    @Override
    public void loadData() { // 加载数据
        // Only a non-empty extra overwrites the field, so a missing extra leaves the layout's own
        // text in place.
        if (!TextUtils.isEmpty(phone)) {
            phoneEdit.setText(phone);
        }
    }

    @Override
    public void initViewData() {
        header.setOnLeftImageViewClickListener(new RegisterFinishCallback(this));
        checkNumberTv.setOnClickListener(this);
        registerButton.setOnClickListener(this);
        protocolLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // All three fields are read on every click, even for the protocol view, and phone replaces
        // any earlier value.
        phone = phoneEdit.getText().toString().trim();
        checkCode = checkNumberEdit.getText().toString().trim();
        password = passwordEdit.getText().toString().trim();
        switch (v.getId()) {
            case R.id.check_number_tv:
                if (TextUtils.isEmpty(phone)) {
                    CommonUtils.showToast(this, "手机号码不能为空");
                    return;
                }
                // Length is the only format rule here, so any 11-character trimmed string passes.
                if (phone.length() != 11) {
                    CommonUtils.showToast(this, "请输入正确的手机号");
                    return;
                }

                // The countdown starts before the request, so it runs even if sending the code
                // fails.
                startCountDown();
                MobclickAgent.onEventValue(context, "click_getcode", null, 1);
                // Registration passes 1 here, while the reset screen calls
                // requestDefaultVerificationCode instead.
                GuanaiApi.requestVerificationCode(phone,  1, new RegisterSendCodeCallback(this));
                break;
            case R.id.register_tv:
                if (TextUtils.isEmpty(phone)) {
                    CommonUtils.showToast(this, "手机号码不能为空");
                    return;
                }
                if (phone.length() != 11) {
                    CommonUtils.showToast(this, "请输入正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(checkCode)) {
                    CommonUtils.showToast(this, "验证码不能为空");
                    return;
                }
                // The password is trimmed before this check, so "  abc12 " counts as 5 characters
                // and is rejected. An empty password fails too, since its length is 0.
                if (password.length() < 6) {
                    CommonUtils.showToast(this, "请设置最少六位的密码");
                    return;
                }

                if (NetworkUtils.isNetworkAvailable()) {
                    MobclickAgent.onEventValue(context, "click_signup", null, 1);
                    // The stored "user_jid" is sent with the registration, defaulting to the empty
                    // string when absent.
                    GuanaiApi.registerUser(PreferenceUtil.getString("user_jid", ""), phone, checkCode, password, new RegisterCallback(this));

                } else {
                    CommonUtils.showToast(this, "当前无网络连接");
                }
                break;

            case R.id.read_protocol:
                CommonUtils.startActivity(this, UserProtocolActivity.class, null);
                break;

        }
    }

    /**
     * 60 x 1000 gives a 60000 ms wait that ticks every 1000 ms.
     */
    private void startCountDown() {
        int countDownInterval = 1000;
        int rejectDelayInterval = (60 * countDownInterval);
        new RegisterCountDownTimer(this, rejectDelayInterval, countDownInterval).start();
    }

    /**
     * Offers quick login for phone. RegisterConfirmListener receives the dialog so it can dismiss
     * it, and tapping outside the dialog cancels it.
     */
    final void showRegisteredDialog(String phone) {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setTitle("提示");
        dialog.setMessage("该账号已经注册");
        dialog.setCanceledOnTouchOutside(true);
        dialog.setPositiveButton("快速登录", new RegisterConfirmListener(this, dialog, phone));
        dialog.show();
    }
}
