/*
 * Follows Mine, Settings and the agreement row to the protocol screen and checks that its WebView
 * loaded the register page from the test server. It then fetches that URL directly to confirm it
 * serves an HTML page with a heading.
 */
package com.pelmenia.app.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.pelmenia.app.JobTest;
import com.pelmenia.app.R;

import org.junit.Test;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Read the user agreement. */
public class ReadUserAgreementTest extends JobTest {

	@Test
	public void settingsOpenTheAgreementPageTheServerNames() throws Exception {
		Activity main = startApp(true);
		((ViewGroup) main.findViewById(R.id.tab_widget)).getChildAt(2).performClick();
		idle(100);
		main.findViewById(R.id.user_setting_rv).performClick();
		Activity settings = follow(main);
		settings.findViewById(R.id.user_protocol_rl).performClick();
		Activity protocol = follow(settings);
		String url = shadowOf((WebView) protocol.findViewById(R.id.user_protocol_wv)).getLastLoadedUrl();
		assertEquals(server.getBaseUrl() + "/h5/register.html", url);
		// getLastLoadedUrl only records the address, so the page is opened over plain HTTP to show
		// that the server really serves it.
		try (InputStream page = new URL(url).openStream()) {
			assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("<h1>"));
		}
	}
}
