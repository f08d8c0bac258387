/*
 * Password reset screen, laid out like registration but with a confirm field. The send-code view
 * starts a 60 s countdown and asks for the default code, and the submit view validates phone, code
 * and both passwords before calling updatePassword. ResetPasswordCallback gets the result, and
 * showUnregisteredDialog lets a callback send an unknown number to registration.
 */
package com.pelmenia.app.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelmenia.app.R;
import com.pelmenia.app.api.GuanaiApi;
import com.pelmenia.app.api.NetworkUtils;
import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.app.util.LogUtils;
import com.pelmenia.app.util.PreferenceUtil;
import com.pelmenia.base.ActivityManager;
import com.pelmenia.base.BaseActivity;
import com.pelmenia.base.HeaderLayout;
import com.pelmenia.base.pelmenia.base.dialog.ConfirmDialog;
import com.umeng.analytics.MobclickAgent;

/**
 * 重置密码页面：手机号、验证码、密码和确认密码
 */
public class ResetPasswordActivity extends BaseActivity implements
        View.OnClickListener {

    private static final String TAG = ResetPasswordActivity.class.getSimpleName();
    /**
     * Submit view for the reset, found by the register_tv id.
     */
    private TextView registerButton;//注册
    private EditText phoneEdit, checkNumberEdit;//输入号码和验证码
    private EditText passwordEdit, confirmPasswordEdit;//密码
    TextView checkNumberTv;//发送到手机
    private HeaderLayout header;
    private String checkCode;//验证码
    private String password; //密码
    private String confirmPassword; //密码

    /**
     * Holds the incoming extra until loadData, then the trimmed field text after each click. It is
     * readable by classes in this package.
     */
    String phone;

    @Override
    public void initViews() {
        Intent intent = getIntent();
        if (intent != null) {
            phone = intent.getStringExtra("phoneNumber");
            LogUtils.debug(TAG, "cellPhone" + phone);
        }
    }

    /**
     * Sets the layout. This must happen before initListeners looks up its views.
     */
    @Override
    public void initArguments() {
        // 重置密码页面
        setContentView(R.layout.activity_reset_password);
    }

    @Override
    public void initListeners() {
        ActivityManager.getInstance().addActivity(this);

        header = (HeaderLayout) findViewById(R.id.header);
        checkNumberTv = (TextView) findViewById(R.id.check_number_tv);
        registerButton = (TextView) findViewById(R.id.register_tv);
        phoneEdit = (EditText) findViewById(R.id.phone_edit);
        checkNumberEdit = (EditText) findViewById(R.id.check_number_edit);
        passwordEdit = (EditText) findViewById(R.id.et_password);
        confirmPasswordEdit = (EditText) findViewById(R.id.et_password_confirm);
    }

    @Override
    public void loadData() {// 加载数据
        // Only a non-empty extra replaces the field's text.
        if (!TextUtils.isEmpty(phone)) {
            phoneEdit.setText(phone);
        }
    }

    @Override
    public void initViewData() {
        header.setOnLeftImageViewClickListener(new ResetPasswordFinishCallback(this));
        checkNumberTv.setOnClickListener(this);
        registerButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Unlike phone and code, the passwords are not trimmed, so spaces count toward the length
        // and must match exactly.
        phone = phoneEdit.getText().toString().trim();
        checkCode = checkNumberEdit.getText().toString().trim();
        password = passwordEdit.getText().toString();
        confirmPassword = confirmPasswordEdit.getText().toString();

        switch (v.getId()) {
            case R.id.check_number_tv:
                if (TextUtils.isEmpty(phone)) {
                    CommonUtils.showToast(this, "手机号码不能为空");
                    return;
                }
                // Length is the only format rule, so any 11-character trimmed string passes.
                if (phone.length() != 11) {
                    CommonUtils.showToast(this, "请输入正确的手机号");
                    return;
                }

                // The countdown starts before the request, so it runs even if sending fails.
                startCountDown();
                MobclickAgent.onEventValue(context, "click_getcode", null, 1);
                GuanaiApi.requestDefaultVerificationCode(phone, new ResetPasswordSendCodeCallback(this));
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
                // Both passwords need 6 or more characters. For example, "abc123" with "abc12"
                // fails here, before the match check is reached.
                if (password.length() < 6 || confirmPassword.length() < 6) {
                    CommonUtils.showToast(this, "请设置最少六位的密码");
                    return;
                }
                // Past the length check the password is never empty, so this guard always holds
                // and the mismatch test always runs.
                if (!TextUtils.isEmpty(password)) {
                    if (!password.equals(confirmPassword)) {
                        CommonUtils.showToast(this, "两次密码输入不一致");
                        return;
                    }
                }
                // The network check comes after validation, so input errors are reported even when
                // offline.
                if (NetworkUtils.isNetworkAvailable()) {
                    MobclickAgent.onEventValue(context, "click_signup", null, 1);
                    PreferenceUtil.getString("user_jid", "");
                    GuanaiApi.updatePassword(phone, checkCode, password,
                            new ResetPasswordCallback(this));
                } else {
                    CommonUtils.showToast(this, "当前无网络连接");
                }
                break;
        }
    }

    /**
     * 60 x 1000 gives a 60000 ms wait with a tick every 1000 ms.
     */
    private void startCountDown() {
        int countDownInterval = 1000;
        int rejectDelayInterval = (60 * countDownInterval);
        new ResetPasswordCountDownTimer(this, rejectDelayInterval, countDownInterval).start();
    }

    /**
     * Offers quick registration for an unknown phone. ResetPasswordDialogListener gets the dialog
     * so it can dismiss it.
     */
    final void showUnregisteredDialog(String phone) {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setTitle("提示");
        dialog.setMessage("该手机号尚未注册");
        dialog.setCanceledOnTouchOutside(true);
        dialog.setPositiveButton("快捷注册", new ResetPasswordDialogListener(this, dialog, phone));
        dialog.show();
    }
}
