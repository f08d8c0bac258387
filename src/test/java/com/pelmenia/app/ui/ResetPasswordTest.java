/*
 * Tests of ResetPasswordActivity: a reset reached from password login and followed by a login with
 * the new password, input checks made before any request, a wrong code and an unknown phone. As in
 * the register tests, accounts are made with register and codes are taken from
 * server.getVerificationCode.
 */
package com.pelmenia.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.pelmenia.app.GuanaiApp;
import com.pelmenia.app.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Reset the password with a text-message code. */
public class ResetPasswordTest extends AccountSteps {

	@Test
	public void newPasswordFromTheResetScreenLogsIn() {
		String phone = newPhone();
		register(phone, "secret1");
		LoginActivity login = launch(LoginActivity.class, new Intent().putExtra("loginType", 1).putExtra("phoneNumber", phone));
		// The reset link opens the reset screen with the phone already filled in from login's
		// extra.
		login.findViewById(R.id.reset_password_tv).performClick();
		ResetPasswordActivity reset = (ResetPasswordActivity) follow(login);
		assertEquals(phone, ((EditText) reset.findViewById(R.id.phone_edit)).getText().toString());
		reset.findViewById(R.id.check_number_tv).performClick();
		waitFor(() -> "短信验证码已经发送！".equals(ShadowToast.getTextOfLatestToast()));
		type(reset, R.id.check_number_edit, server.getVerificationCode(phone));
		type(reset, R.id.et_password, "secret9");
		type(reset, R.id.et_password_confirm, "secret9");
		reset.findViewById(R.id.register_tv).performClick();
		waitFor(() -> "重设密码成功".equals(ShadowToast.getTextOfLatestToast()));
		// A successful reset finishes the screen. The login screen underneath is still alive and
		// logs in with the new password.
		assertTrue(reset.isFinishing());

		type(login, R.id.et_password, "secret9");
		login.findViewById(R.id.login_btn).performClick();
		waitFor(() -> GuanaiApp.getInstance().isLoggedIn());
	}

	@Test
	public void inputIsCheckedBeforeAnythingIsSent() {
		ResetPasswordActivity reset = launch(ResetPasswordActivity.class, new Intent());
		// Cases run in order on one screen. The confirm "12345" is refused as too short although
		// the password is long enough, so both fields are length-checked. "Secret1" against
		// "secret1" shows that the match is case-sensitive. The offline case comes last because
		// offline is never undone.
		String[][] cases = {
				{"", "123456", "secret1", "secret1", "手机号码不能为空"},
				{"1390000000", "123456", "secret1", "secret1", "请输入正确的手机号"},
				{PHONE, "", "secret1", "secret1", "验证码不能为空"},
				{PHONE, "123456", "secret1", "12345", "请设置最少六位的密码"},
				{PHONE, "123456", "secret1", "Secret1", "两次密码输入不一致"},
				{PHONE, "123456", "secret1", "secret1", "当前无网络连接"}};
		for (String[] c : cases) {
			if (c[4].equals("当前无网络连接")) {
				offline();
			}
			type(reset, R.id.phone_edit, c[0]);
			type(reset, R.id.check_number_edit, c[1]);
			type(reset, R.id.et_password, c[2]);
			type(reset, R.id.et_password_confirm, c[3]);
			reset.findViewById(R.id.register_tv).performClick();
			assertEquals(c[4], ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void wrongCodeIsRefusedAndUnknownPhoneIsSentToRegister() {
		String phone = newPhone();
		register(phone, "secret1");
		ResetPasswordActivity reset = launch(ResetPasswordActivity.class, new Intent().putExtra("phoneNumber", phone));
		reset.findViewById(R.id.check_number_tv).performClick();
		waitFor(() -> server.getVerificationCode(phone) != null);
		type(reset, R.id.check_number_edit, "wrong");
		type(reset, R.id.et_password, "secret9");
		type(reset, R.id.et_password_confirm, "secret9");
		reset.findViewById(R.id.register_tv).performClick();
		waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
		// A wrong code leaves the screen open for another try.
		assertFalse(reset.isFinishing());

		String unknown = newPhone();
		type(reset, R.id.phone_edit, unknown);
		// An unknown phone is caught when a code is asked for, before any reset is sent.
		reset.findViewById(R.id.check_number_tv).performClick();
		waitFor(() -> dialog().contains("该手机号尚未注册"));
		press(R.id.base_dialog_positive);
		// The positive button starts two screens. Read in this order, they are RegisterActivity,
		// which carries the phone, then LoginActivity, and the reset screen finishes.
		Intent register = shadowOf(reset).getNextStartedActivity();
		Intent login = shadowOf(reset).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
		assertEquals(RegisterActivity.class.getName(), register.getComponent().getClassName());
		assertEquals(unknown, register.getStringExtra("phoneNumber"));
		assertTrue(reset.isFinishing());
	}
}
