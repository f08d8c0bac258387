package com.pelmenia.app.module.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;

import com.pelmenia.app.GuanaiApp;
import com.pelmenia.app.JobTest;
import com.pelmenia.app.R;
import com.pelmenia.app.module.IntentNavigator;
import com.pelmenia.app.module.store.ProductDetailActivity;
import com.pelmenia.app.module.store.StoreDetailActivity;
import com.pelmenia.app.ui.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Open a banner, a floor item or an H5 link, with the links the app routes natively. */
public class OpenLinkTest extends JobTest {

	@Test
	public void bannerAndFloorOpenTheirPagesAndANativeLinkOpensTheProduct() {
		Activity main = startApp(true);
		View home = main.getWindow().getDecorView();
		// Home content comes from the server, so the test waits for a known label before clicking.
		waitFor(() -> texts(home).contains("推拿理疗"));
		find(home.findViewById(R.id.banner), ViewPager.class).getChildAt(0).performClick();
		Intent banner = shadowOf(main).getNextStartedActivity();
		// The banner's URL is built on the test server's base URL and passed as bannerUrl.
		assertEquals(server.getBaseUrl() + "/h5/product/601.html", banner.getStringExtra("bannerUrl"));
		home.findViewById(R.id.lv_floor).findViewById(R.id.activity_02).performClick();
		Intent floor = shadowOf(main).getNextStartedActivity();
		assertEquals(server.getBaseUrl() + "/h5/product/604.html", floor.getStringExtra("bannerUrl"));

		BannerWebView page = (BannerWebView) launch(BannerWebView.class, floor);
		WebView web = (WebView) page.findViewById(R.id.webView);
		assertEquals(server.getBaseUrl() + "/h5/product/604.html", shadowOf(web).getLastLoadedUrl());
		// The percent-encoded companyname arrives decoded as the nameStore extra on the product
		// screen.
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
				"gah://js.native/productDetail?productId=602&companyname=%E6%82%A6%E9%BD%BF&shopid=502");
		// The idle lets the native route start its screen before the next intent is read.
		idle(400);
		Intent product = shadowOf(page).getNextStartedActivity();
		assertEquals(ProductDetailActivity.class.getName(), product.getComponent().getClassName());
		assertEquals("602", product.getStringExtra("productId"));
		assertEquals("悦齿", product.getStringExtra("nameStore"));

		// a link to another site opens in the browser, away from the page's share bridge
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://elsewhere.example/page.html");
		// A foreign host opens ACTION_VIEW with the link as data, and the web view stays on the
		// floor page.
		Intent browser = shadowOf(page).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals("http://elsewhere.example/page.html", browser.getDataString());
		assertEquals(server.getBaseUrl() + "/h5/product/604.html", shadowOf(web).getLastLoadedUrl());
		// A page on the same server is loaded inside the web view instead of starting a screen.
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, server.getBaseUrl() + "/h5/product/601.html");
		assertEquals(server.getBaseUrl() + "/h5/product/601.html", shadowOf(web).getLastLoadedUrl());
	}

	@Test
	public void nativeRoutesForAStoreAGiftCardAndAPhoneNumber() {
		// A plain Activity is enough here, since handleUrl only needs something to start intents
		// from.
		Activity act = Robolectric.buildActivity(Activity.class).setup().get();
		assertTrue(IntentNavigator.handleUrl(act, "gah://js.native/companyDetail?shopid=502&companyId=401&origin=h5", null));
		Intent store = shadowOf(act).getNextStartedActivity();
		assertEquals(StoreDetailActivity.class.getName(), store.getComponent().getClassName());
		assertEquals("502", store.getStringExtra("shopId"));
		assertEquals("401", store.getStringExtra("companyId"));

		assertFalse(GuanaiApp.getInstance().isLoggedIn());
		// The gift-card route needs a login, so while logged out it opens the login screen and
		// still reports the link as handled.
		assertTrue(IntentNavigator.handleUrl(act, "gah://js.native/bindGiftCard", null));
		assertEquals(LoginActivity.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());

		assertTrue(IntentNavigator.handleUrl(act, "tel:4000000000", null));
		assertEquals(Intent.ACTION_DIAL, shadowOf(act).getNextStartedActivity().getAction());
		// An ordinary H5 URL returns false and starts nothing, so the caller loads it itself.
		assertFalse(IntentNavigator.handleUrl(act, server.getBaseUrl() + "/h5/card.html", null));
	}
}
