/*
 * Forces a logout from the server side. The test signs in, then logs the same phone in again
 * through raw HTTP posts to the test server, which makes this device's token stale. The app's next
 * request, whether a settings screen load or a profile upload, must leave it logged out and show
 * the account warning dialog. loginElsewhere has to run after signIn and before the request that
 * is meant to fail.
 */
package com.pelmenia.app.api;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.pelmenia.app.GuanaiApp;
import com.pelmenia.app.JobTest;
import com.pelmenia.app.R;
import com.pelmenia.app.module.userInfo.UserInfoActivity;
import com.pelmenia.app.setting.SettingActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** The user is logged out when the server answers 401 (the account logged in elsewhere). */
public class ForcedLogoutTest extends JobTest {

	@Test
	public void loginOnAnotherDeviceLogsThisOneOut() throws IOException {
		signIn();
		loginElsewhere();
		launch(SettingActivity.class, new Intent());
		waitFor(() -> !GuanaiApp.getInstance().isLoggedIn());
		// ShadowDialog.getLatestDialog returns the last dialog created, which here must be the
		// warning.
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertTrue(texts(dialog.getWindow().getDecorView()).contains("账号异常提醒"));
		assertTrue(texts(dialog.getWindow().getDecorView()).contains("您的账号已在其他设备上登录，需要重新登录"));
	}

	@Test
	public void staleTokenOnAProfileUploadLogsOutToo() throws IOException {
		signIn();
		UserInfoActivity profile = launch(UserInfoActivity.class, new Intent());
		// The profile screen is opened while the token is still good, so only the upload below
		// meets the stale token.
		loginElsewhere();
		((EditText) profile.findViewById(R.id.user_info_name_edit)).setText("新昵称");
		// The header's right button sends the edited nickname.
		profile.findViewById(R.id.header_title).findViewById(R.id.base_header_right).performClick();
		waitFor(() -> !GuanaiApp.getInstance().isLoggedIn());
		// The dialog can appear after the logged-in flag drops, so it gets its own wait.
		waitFor(() -> ShadowDialog.getLatestDialog() != null
				&& texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("账号异常提醒"));
	}

	/** Another device logs the same account in, which makes this device's access-token stale. */
	private static void loginElsewhere() throws IOException {
		// A code is requested first; the test server then hands that same code back through
		// getVerificationCode, and the login posts it URL-encoded.
		post("/ws/v5/user/getVerificationCode", "phone=" + PHONE + "&transType=0");
		post("/ws/v5/user/login", "account=" + PHONE + "&transType=1&verificationCode="
				+ URLEncoder.encode(server.getVerificationCode(PHONE), "UTF-8"));
	}

	/**
	 * Posts the form as a UTF-8 URL-encoded body. getInputStream throws an IOException on an HTTP
	 * error status, so a failed post fails the test, and the assert also requires a non-empty
	 * body.
	 */
	private static void post(String path, String form) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(server.getBaseUrl() + path).openConnection();
		// With output enabled, HttpURLConnection sends a POST instead of a GET.
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		try (OutputStream out = connection.getOutputStream()) {
			out.write(form.getBytes(StandardCharsets.UTF_8));
		}
		try (InputStream in = connection.getInputStream()) {
			assertFalse(new String(in.readAllBytes(), StandardCharsets.UTF_8).isEmpty());
		}
	}
}
