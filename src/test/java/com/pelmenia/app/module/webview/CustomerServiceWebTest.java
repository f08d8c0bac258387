/*
 * Tests the shared BaseWebView screen as reached from the Mine tab. The first test waits until
 * AppConfig.consultationUrl points at the test server, then opens customer service from Mine. It
 * checks the page title, the loaded URL and the share dialog opened by the header button. The
 * second test launches the screen with a "contact" extra of "aboutUs" or "contact" and checks back
 * handling. About-us steps back through its web history before closing, while customer service
 * closes at once even when history remains.
 */
package com.pelmenia.app.module.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.pelmenia.app.AppConfig;
import com.pelmenia.app.JobTest;
import com.pelmenia.app.R;
import com.pelmenia.app.module.ShareDialog;
import com.pelmenia.base.TabWidget;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The customer service and about-us web pages from the Mine tab. */
public class CustomerServiceWebTest extends JobTest {

	@Test
	public void customerServiceFromMineLoadsTheConfiguredPageAndShares() {
		Activity main = startApp(true);
		// The URL is filled in from config after start; opening customer service before then would
		// load a different address.
		waitFor(() -> AppConfig.consultationUrl.startsWith(server.getBaseUrl()));
		((TabWidget) main.findViewById(R.id.tab_widget)).getChildAt(2).performClick();
		idle(100);
		main.findViewById(R.id.user_contact_rv).performClick();
		Activity web = follow(main);

		assertTrue(texts(web.getWindow().getDecorView()).contains("联系客服"));
		assertEquals(server.getBaseUrl() + "/h5/consultation.html", shadowOf(webView(web)).getLastLoadedUrl());
		web.findViewById(R.id.base_header_right).performClick();
		Dialog share = ShadowDialog.getLatestDialog();
		assertTrue(share instanceof ShareDialog && share.isShowing());
	}

	@Test
	public void backWalksAboutUsPagesButClosesCustomerServiceAtOnce() {
		BaseWebView about = open("aboutUs");
		assertEquals(AppConfig.appShowUrl, shadowOf(webView(about)).getLastLoadedUrl());
		assertEquals(View.INVISIBLE, about.findViewById(R.id.base_header_right).getVisibility());
		// Setting canGoBack on the shadow fakes a web history, so back handling is checked without
		// loading real pages.
		shadowOf(webView(about)).setCanGoBack(true);
		back(about);
		assertFalse(about.isFinishing());
		// Back with history is expected to call goBack exactly once and keep the activity open.
		assertEquals(1, shadowOf(webView(about)).getGoBackInvocations());
		shadowOf(webView(about)).setCanGoBack(false);
		back(about);
		assertTrue(about.isFinishing());

		BaseWebView contact = open("contact");
		shadowOf(webView(contact)).setCanGoBack(true);
		back(contact);
		assertTrue(contact.isFinishing());
	}

	private static BaseWebView open(String page) {
		// Both pages use the same "contact" extra; its value selects which page the screen shows.
		return launch(BaseWebView.class,
				new Intent(RuntimeEnvironment.getApplication(), BaseWebView.class).putExtra("contact", page));
	}

	private static WebView webView(Activity web) {
		return (WebView) web.findViewById(R.id.webView);
	}

	private static void back(Activity web) {
		web.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}
}
