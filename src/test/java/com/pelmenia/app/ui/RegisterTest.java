/*
 * Tests of RegisterActivity: a full sign-up reached from the login screen, input checks made
 * before any request, an already registered phone and a wrong code. Codes come from
 * server.getVerificationCode, which gives the code held for a phone, so no message has to be read.
 */
package com.pelmenia.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.pelmenia.app.GuanaiApp;
import com.pelmenia.app.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Register with a text-message code. */
public class RegisterTest extends AccountSteps {

	@Test
	public void codeFromTheServerRegistersAndLogsIn() {
		LoginActivity login = launch(LoginActivity.class, new Intent());
		login.findViewById(R.id.register_tv).performClick();
		// The register link on login starts RegisterActivity, and follow hands it over.
		RegisterActivity register = (RegisterActivity) follow(login);
		String phone = newPhone();
		type(register, R.id.phone_edit, phone);
		register.findViewById(R.id.check_number_tv).performClick();
		// The code request is asynchronous, so the test waits for its toast.
		waitFor(() -> "短信验证码已经发送！".equals(ShadowToast.getTextOfLatestToast()));
		TextView send = register.findViewById(R.id.check_number_tv);
		// While the countdown runs, the button's text starts with "重新获取(" and it cannot be
		// clicked; 60 s later it is back to "获取验证码" and clickable.
		assertTrue(send.getText().toString().startsWith("重新获取(") && !send.isClickable());
		idle(60000);
		assertTrue(send.getText().toString().equals("获取验证码") && send.isClickable());
		// The code is typed only after the 60 s wait, and the registration still succeeds.
		type(register, R.id.check_number_edit, server.getVerificationCode(phone));
		type(register, R.id.et_password, "secret1");
		// Here register_tv is the submit button, though on the login screen the same id is the
		// register link.
		register.findViewById(R.id.register_tv).performClick();
		waitFor(() -> GuanaiApp.getInstance().isLoggedIn());
		assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
		assertEquals(phone, GuanaiApp.getInstance().getUser2().getUserMobilePhone());
	}

	@Test
	public void inputIsCheckedBeforeAnythingIsSent() {
		RegisterActivity register = launch(RegisterActivity.class, new Intent());
		// Cases run in order on one screen. The password "  12345  " is nine characters long but
		// is still refused as shorter than six, so spaces are trimmed before the length check. The
		// offline case comes last because offline is never undone.
		String[][] cases = {
				{"", "", "secret1", "手机号码不能为空"},
				{"1390000000", "123456", "secret1", "请输入正确的手机号"},
				{newPhone(), "", "secret1", "验证码不能为空"},
				{newPhone(), "123456", "  12345  ", "请设置最少六位的密码"},
				{newPhone(), "123456", "secret1", "当前无网络连接"}};
		for (String[] c : cases) {
			if (c[3].equals("当前无网络连接")) {
				offline();
			}
			type(register, R.id.phone_edit, c[0]);
			type(register, R.id.check_number_edit, c[1]);
			type(register, R.id.et_password, c[2]);
			register.findViewById(R.id.register_tv).performClick();
			assertEquals(c[3], ShadowToast.getTextOfLatestToast());
		}
		// Idles 500 ms so any request the cases started would have completed, then checks that no
		// login happened.
		idle(500);
		assertFalse(GuanaiApp.getInstance().isLoggedIn());
	}

	@Test
	public void registeredPhoneLeadsToLoginAndAWrongCodeFails() {
		RegisterActivity register = launch(RegisterActivity.class, new Intent().putExtra("phoneNumber", PHONE));
		register.findViewById(R.id.check_number_tv).performClick();
		// PHONE is registered, so asking for a code brings the already-registered dialog. Its
		// positive button sends the phone to login and finishes this screen.
		waitFor(() -> dialog().contains("该账号已经注册"));
		press(R.id.base_dialog_positive);
		Intent next = shadowOf(register).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(PHONE, next.getStringExtra("phoneNumber"));
		assertTrue(register.isFinishing());

		register = launch(RegisterActivity.class, new Intent());
		String phone = newPhone();
		type(register, R.id.phone_edit, phone);
		register.findViewById(R.id.check_number_tv).performClick();
		// Waits until the server holds a code for the phone, so "wrong" is checked against an
		// issued one.
		waitFor(() -> server.getVerificationCode(phone) != null);
		type(register, R.id.check_number_edit, "wrong");
		type(register, R.id.et_password, "secret1");
		register.findViewById(R.id.register_tv).performClick();
		waitFor(() -> "注册失败".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(GuanaiApp.getInstance().isLoggedIn());
	}
}
