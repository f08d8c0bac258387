/*
 * Handles phone-number login in two modes chosen by the loginType extra: 1 for password, anything
 * else for a verification code. initParams reads the extras and initViewData switches the title
 * and the visible fields; onNewIntent repeats both for a reused instance. onClick reads all three
 * inputs, validates the phone and the current mode's second field, then calls GuanaiApi with
 * callbacks that receive this activity. The show...Dialog methods offer follow-up actions such as
 * quick registration or a password reset.
 */
package com.pelmenia.app.ui;

import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmenia.app.R;
import com.pelmenia.app.api.GuanaiApi;
import com.pelmenia.app.api.NetworkUtils;
import com.pelmenia.app.module.IntentNavigator;
import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.app.util.LogUtils;
import com.pelmenia.app.util.PreferenceUtil;
import com.pelmenia.base.ActivityManager;
import com.pelmenia.base.BaseActivity;
import com.pelmenia.base.HeaderLayout;
import com.pelmenia.base.pelmenia.base.dialog.ConfirmDialog;
import com.umeng.analytics.MobclickAgent;

/**
 * 登录页面
 * 
 */

public class LoginActivity extends BaseActivity implements View.OnClickListener {
	private static final String TAG = LoginActivity.class.getSimpleName();
	private HeaderLayout header;
	private Button loginButton;
	private TextView registerText, resetPasswordText, otherLoginText;
	TextView checkCodeText;
	private EditText checkCodeEdit, phoneEdit;
	EditText passwordEdit;
	private LinearLayout codeContainer;

	String phoneNumber;
	private String checkCode, password;
	/**
	 * 0 means verification-code login and 1 password login; switching modes restarts this screen
	 * with the other value.
	 */
	private int loginType;
	int pendingAction = 0;

	public void initParams() {
		Intent intent = getIntent();
		if (intent != null) {
			loginType = intent.getIntExtra("loginType", 0);
			phoneNumber = intent.getStringExtra("phoneNumber");
			LogUtils.debug(TAG, "loginType" + loginType);
			LogUtils.debug(TAG, "cellPhone" + phoneNumber);
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// The new intent must be set before initParams reads it. Views are not rebuilt, so
		// initViewData only refreshes the existing ones.
		setIntent(intent);
		initParams();
		initViewData();
	}

	@Override
	public void initArguments() {
		initParams();
		setContentView(R.layout.activity_login);
	}

	@Override
	public void loadData() {
	}

	@Override
	public void initViews() {
		ActivityManager.getInstance().addActivity(this);
		header = (HeaderLayout) findViewById(R.id.header);
		loginButton = (Button) findViewById(R.id.login_btn);
		registerText = (TextView) findViewById(R.id.register_tv);
		codeContainer = (LinearLayout) findViewById(R.id.llayout_code_container);
		phoneEdit = (EditText) findViewById(R.id.phone_edit);
		checkCodeEdit = (EditText) findViewById(R.id.check_number_edit);
		passwordEdit = (EditText) findViewById(R.id.et_password);
		checkCodeText = (TextView) findViewById(R.id.check_number_tv);
		otherLoginText = (TextView) findViewById(R.id.tv_other_login);
		resetPasswordText = (TextView) findViewById(R.id.reset_password_tv);
	}

	@Override
	public void initViewData() {
		// Prefills the phone only when the extra supplied one; an empty or missing extra leaves
		// the field's text as it is.
		if (!TextUtils.isEmpty(phoneNumber)) {
			phoneEdit.setText(phoneNumber);
		}

		if (loginType == 1) {
			header.setMidText("密码登录");
			loginButton.setText("登录");
			otherLoginText.setText("快捷登录");
			codeContainer.setVisibility(View.GONE);
			resetPasswordText.setVisibility(View.VISIBLE);
			passwordEdit.setVisibility(View.VISIBLE);
		} else {
			header.setMidText("快捷登录");
			loginButton.setText("快捷登录");
			otherLoginText.setText("密码登录");
			codeContainer.setVisibility(View.VISIBLE);
			resetPasswordText.setVisibility(View.GONE);
			passwordEdit.setVisibility(View.GONE);
		}
		// setFlags replaces all paint flags, which is why anti-aliasing is switched back on in the
		// next line.
		otherLoginText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);// 下划线
		otherLoginText.getPaint().setAntiAlias(true);
	}

	@Override
	public void initListeners() {
		header.setOnLeftImageViewClickListener(new LoginBackListener(this));
		loginButton.setOnClickListener(this);
		registerText.setOnClickListener(this);
		checkCodeText.setOnClickListener(this);
		otherLoginText.setOnClickListener(this);
		resetPasswordText.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Inputs are read on every click before the switch, so each branch sees current values;
		// the password is not trimmed, so its spaces count.
		phoneNumber = phoneEdit.getText().toString().trim();
		checkCode = checkCodeEdit.getText().toString().trim();
		password = passwordEdit.getText().toString();

		switch (v.getId()) {
		case R.id.tv_other_login:
			// The mode switch starts a fresh login with the opposite type and no phone number,
			// then closes this one.
			if (loginType == 1) {
				IntentNavigator.startLogin(this, 0, null);
				finish();
			} else {
				IntentNavigator.startLogin(this, 1, null);
				finish();
			}
			break;
		case R.id.login_btn:
			// Checks only for emptiness and an exact length of 11 characters; digits are not
			// checked, so "1234567890a" passes.
			if (TextUtils.isEmpty(phoneNumber)) {
				CommonUtils.showToast(this, "手机号码不能为空");
			} else if (phoneNumber.length() != 11) {
				CommonUtils.showToast(this, "请输入正确的手机号");
			} else {
				if (loginType == 0 && TextUtils.isEmpty(checkCode)) {
					CommonUtils.showToast(this, "验证码不能为空");
				} else if (loginType == 1 && TextUtils.isEmpty(password)) {
					CommonUtils.showToast(this, "密码不能为空");
				} else {
					if (NetworkUtils.isNetworkAvailable()) {
						MobclickAgent
								.onEventValue(context, "click_login", null, 1);
						String jid = PreferenceUtil.getString("user_jid", "");
						// Maps the screen's mode to the value sent in the request: password (1) is
						// sent as 2 and code login (0) as 1. Both the code and the password are
						// sent whatever the mode.
						int currentLoginType = loginType == 1 ? 2 : 1;
						GuanaiApi.loginUser(jid, phoneNumber, checkCode,
								currentLoginType, password, new LoginCallback(
										this));
					} else {
						CommonUtils.showToast(this, "当前无网络连接");
					}
				}
			}
			break;
		case R.id.register_tv:
			IntentNavigator.startRegisterDefault(LoginActivity.this);
			finish();
			break;
		case R.id.reset_password_tv:
			// Unlike the other navigation branches, this one keeps the login screen open and
			// passes the untrimmed phone text.
			IntentNavigator.startResetPassword(LoginActivity.this, phoneEdit
					.getText().toString());

			break;
		case R.id.check_number_tv:
			if (TextUtils.isEmpty(phoneNumber)) {
				CommonUtils.showToast(this, "手机号码不能为空");
			} else if (phoneNumber.length() != 11) {
				CommonUtils.showToast(this, "请输入正确的手机号");
			} else {
				// 验证码倒计时
				startCountDown();
				MobclickAgent
						.onEventValue(context, "click_getcode", null, 1);
				GuanaiApi.requestDefaultVerificationCode(phoneNumber,
						new LoginSendCodeCallback(this));
			}
			break;
		default:
			break;
		}

	}

	/**
	 * 开始倒计时
	 */
	private void startCountDown() {
		// 60000 ms in 1000 ms steps gives 60 ticks; a new timer is created on each request.
		LoginCountDownTimer timer = new LoginCountDownTimer(this, 60000, 1000);
		timer.start();
	}

	/**
	 * Passes the number to the quick-register button's listener; the dialog can also be dismissed
	 * by tapping outside it.
	 */
	final void showUnregisteredDialog(final String number) {
		final ConfirmDialog dialog = new ConfirmDialog(this);
		dialog.setTitle("提示");
		dialog.setMessage("该手机号尚未注册");
		dialog.setCanceledOnTouchOutside(true);
		dialog.setButtons("取消", new LoginDismissListener(this, dialog),
				"快捷注册", new LoginConfirmListener(this, dialog, number));
		dialog.show();
	}

	/**
	 * Offers a retry, whose listener receives the dialog, or a password reset that receives the
	 * registered number.
	 */
	void showWrongPasswordDialog(final String registeredNumber) {
		final ConfirmDialog dialog = new ConfirmDialog(this);
		dialog.setTitle("提示");
		dialog.setMessage("您的密码输入错误");
		dialog.setCanceledOnTouchOutside(true);
		dialog.setButtons("再试一次", new LoginClearInputListener(this, dialog),
				"重设密码", new LoginResetPasswordListener(this, dialog,
						registeredNumber));
		dialog.show();
	}

	/**
	 * Has a single button, whose listener receives the registered number for setting a password.
	 */
	final void showSetPasswordDialog(final String registeredNumber) {
		final ConfirmDialog dialog = new ConfirmDialog(this);
		dialog.setTitle("提示");
		dialog.setMessage("该账号尚未设定密码");
		dialog.setCanceledOnTouchOutside(true);
		dialog.setPositiveButton("快捷设定", new LoginRegisterListener(this, dialog,
				registeredNumber));
		dialog.show();
	}

}
