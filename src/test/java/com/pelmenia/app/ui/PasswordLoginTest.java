/*
 * Robolectric tests drive the phone-and-password login screen through its UI and check the
 * results. Each test types into fields, clicks the login button, and then checks toasts, dialog
 * text, the next started activity and the app's login state. Server-bound outcomes are awaited
 * with waitFor before asserting. The screen is reached either through the quick-login switch or
 * directly with the extras set in passwordLogin.
 */
package com.pelmenia.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.pelmenia.app.GuanaiApp;
import com.pelmenia.app.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Log in with phone and password. */
public class PasswordLoginTest extends AccountSteps {

	@Test
	public void passwordLogsTheUserIn() {
		String phone = newPhone();
		register(phone, "secret1");
		Activity main = startApp(true);
		LoginActivity quick = launch(LoginActivity.class, new Intent());
		quick.findViewById(R.id.tv_other_login).performClick();
		// follow returns the activity started by the switch click, which must be another
		// LoginActivity for the cast to hold.
		LoginActivity login = (LoginActivity) follow(quick);
		type(login, R.id.phone_edit, phone);
		type(login, R.id.et_password, "secret1");
		login.findViewById(R.id.login_btn).performClick();
		waitFor(() -> GuanaiApp.getInstance().isLoggedIn());
		assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
		assertEquals(phone, GuanaiApp.getInstance().getUser2().getUserMobilePhone());
		assertTrue(login.isFinishing());
		// Only the login screen closes on success; the main activity started earlier stays open.
		assertFalse(main.isFinishing());
	}

	@Test
	public void inputIsCheckedBeforeAnythingIsSent() {
		LoginActivity login = passwordLogin(null);
		String[][] cases = {{"", "secret1", "手机号码不能为空"}, {"1390000000", "secret1", "请输入正确的手机号"},
				{newPhone(), "", "密码不能为空"}, {PHONE, "secret1", "当前无网络连接"}};
		for (String[] c : cases) {
			if (c[2].equals("当前无网络连接")) {
				offline();
			}
			type(login, R.id.phone_edit, c[0]);
			type(login, R.id.et_password, c[1]);
			login.findViewById(R.id.login_btn).performClick();
			assertEquals(c[2], ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void fourthWrongPasswordOffersAReset() {
		String phone = newPhone();
		register(phone, "secret1");
		LoginActivity login = passwordLogin(phone);
		for (int attempt = 1; attempt <= 4; attempt++) {
			// Clearing toasts keeps an earlier attempt's toast from satisfying this attempt's
			// waitFor.
			ShadowToast.reset();
			type(login, R.id.et_password, "secret2");
			login.findViewById(R.id.login_btn).performClick();
			// Attempts one to three show only a toast and no dialog. The fourth brings the reset
			// dialog instead, which is awaited after the loop.
			if (attempt < 4) {
				waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
				assertFalse(dialog().contains("您的密码输入错误"));
			}
		}
		waitFor(() -> dialog().contains("您的密码输入错误"));
		press(R.id.base_dialog_negative);
		// The negative button clears the password field, so the next click fails locally on the
		// empty-password check.
		assertEquals("", ((EditText) login.findViewById(R.id.et_password)).getText().toString());
		login.findViewById(R.id.login_btn).performClick();
		assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
		type(login, R.id.et_password, "secret3");
		login.findViewById(R.id.login_btn).performClick();
		// Once the threshold is passed, a single further wrong password brings the dialog straight
		// back.
		waitFor(() -> dialog().contains("您的密码输入错误"));
		press(R.id.base_dialog_positive);
		Intent reset = shadowOf(login).getNextStartedActivity();
		assertEquals(ResetPasswordActivity.class.getName(), reset.getComponent().getClassName());
		assertEquals(phone, reset.getStringExtra("phoneNumber"));
		assertFalse(GuanaiApp.getInstance().isLoggedIn());
	}

	@Test
	public void accountWithoutPasswordOrUnknownPhoneIsSentOn() {
		// PHONE is used as an account that exists but has no password.
		LoginActivity login = passwordLogin(PHONE);
		type(login, R.id.et_password, "secret1");
		login.findViewById(R.id.login_btn).performClick();
		waitFor(() -> dialog().contains("该账号尚未设定密码"));
		press(R.id.base_dialog_positive);
		Intent next = shadowOf(login).getNextStartedActivity();
		assertEquals(ResetPasswordActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(PHONE, next.getStringExtra("phoneNumber"));

		// A freshly made number is not registered, so the server answers with the not-registered
		// dialog.
		String phone = newPhone();
		type(login, R.id.phone_edit, phone);
		login.findViewById(R.id.login_btn).performClick();
		waitFor(() -> dialog().contains("该手机号尚未注册"));
		press(R.id.base_dialog_positive);
		next = shadowOf(login).getNextStartedActivity();
		assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(phone, next.getStringExtra("phoneNumber"));
		assertTrue(login.isFinishing());
	}

	/** The login screen in password mode, as the mode switch opens it. */
	private static LoginActivity passwordLogin(String phone) {
		// loginType 1 opens password mode, and phone may be null to leave the phone field empty.
		return launch(LoginActivity.class, new Intent().putExtra("loginType", 1).putExtra("phoneNumber", phone));
	}
}
