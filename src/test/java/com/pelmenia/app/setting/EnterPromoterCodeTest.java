/*
 * Tests promoter-code entry from Settings. A code typed with spaces around it is expected to open
 * Main and to leave a marketingCodes record on the server. That record holds the bare code with
 * the signed-in phone and this device's id. A code containing a hyphen is refused with a toast,
 * and nothing is started.
 */
package com.pelmenia.app.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.pelmenia.app.JobTest;
import com.pelmenia.app.R;
import com.pelmenia.app.ui.MainActivity;
import com.pelmenia.app.util.CommonUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Enter a promoter (marketing) code from Settings. */
public class EnterPromoterCodeTest extends JobTest {

	@Test
	public void codeIsSavedForThisPhoneAndDeviceAndMainOpens() {
		signIn();
		SettingActivity settings = launch(SettingActivity.class, new Intent());
		settings.findViewById(R.id.extension_rl).performClick();
		Activity extension = follow(settings);
		((EditText) extension.findViewById(R.id.extension_editext)).setText(" Pm7Q2x ");
		extension.findViewById(R.id.sure).performClick();

		// The next activity appears only after the server answers, so the test waits for it before
		// following.
		waitFor(() -> shadowOf(extension).peekNextStartedActivity() != null);
		assertTrue(follow(extension) instanceof MainActivity);
		JsonObject saved = null;
		// Every matching record is assigned in turn, so the last one with this code is the one
		// checked.
		for (JsonObject code : server.getRecords("marketingCodes")) {
			if ("Pm7Q2x".equals(code.get("marketingCode").getAsString())) {
				saved = code;
			}
		}
		// The record is matched on the trimmed code, so finding it also shows the surrounding
		// spaces were dropped before sending.
		assertEquals(PHONE, saved.get("mobile").getAsString());
		assertEquals(CommonUtils.getDeviceId(), saved.get("deviceId").getAsString());
	}

	@Test
	public void codeOtherThanSixLettersOrDigitsIsNotSent() {
		signIn();
		ExtensionActivity extension = launch(ExtensionActivity.class, new Intent());
		((EditText) extension.findViewById(R.id.extension_editext)).setText("Pm7-Q2");
		extension.findViewById(R.id.sure).performClick();
		assertEquals("请输入有效的推广码", ShadowToast.getTextOfLatestToast());
		// Settling lets any pending work finish, so a null next activity means nothing was started
		// rather than not yet started.
		settle();
		assertNull(shadowOf(extension).peekNextStartedActivity());
	}
}
