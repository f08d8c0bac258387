/*
 * Checks the service product detail for a guest and for a signed-in user. A guest who opens a
 * recommended product from home sees the full price and the login price, the store and the intro
 * page, and is sent to log in on booking. A signed-in user sees the discounted price with the old
 * one struck through. With no network, the detail shows a toast and no content.
 */
package com.pelmenia.app.module.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelmenia.app.JobTest;
import com.pelmenia.app.R;
import com.pelmenia.app.ui.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A service product's detail, its prices by login, its store and its booking entry. */
public class ProductDetailTest extends JobTest {

	@Test
	public void recommendedProductShowsItsDetailAndAsksAGuestToLogIn() {
		Activity main = startApp(true);
		View home = main.getWindow().getDecorView();
		waitFor(() -> texts(home).contains("肩颈推拿60分钟"));
		ListView recommended = (ListView) home.findViewById(R.id.recoment_list);
		recommended.performItemClick(recommended.getChildAt(0), 0, 0);
		ProductDetailActivity detail = (ProductDetailActivity) follow(main);
		View page = detail.getWindow().getDecorView();
		waitFor(() -> texts(page).contains("肩颈放松推拿"));
		// A guest sees 168, with 128 offered once logged in.
		assertTrue(texts(page).containsAll(java.util.Arrays.asList("肩颈推拿60分钟", "168", "登录后,128元即可预约", "¥128",
				"青松推拿（陆家嘴店）", "浦东新区东方路30号", "11:00-23:00", "推拿")));
		ListView list = (ListView) page.findViewById(R.id.listview);
		// Row 2 of the detail list is the intro WebView, built straight from the adapter so the
		// URL it loaded can be read.
		WebView intro = (WebView) list.getAdapter().getView(2, null, list);
		assertEquals(server.getBaseUrl() + "/h5/imageText.html?linkType=2&linkId=603", shadowOf(intro).getLastLoadedUrl());

		page.findViewById(R.id.is_look).performClick();
		Intent store = shadowOf(detail).getNextStartedActivity();
		assertEquals(StoreDetailActivity.class.getName(), store.getComponent().getClassName());
		assertEquals("402", store.getStringExtra("companyId"));
		// As a guest, booking leads to login instead of the calendar.
		page.findViewById(R.id.tv_booking).performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aMemberSeesTheDiscountedPriceAndOfflineTheDetailSaysSo() {
		signIn();
		ProductDetailActivity detail = launch(ProductDetailActivity.class, new Intent().putExtra("productId", "601"));
		View page = detail.getWindow().getDecorView();
		waitFor(() -> texts(page).contains("超声波洁牙加抛光"));
		assertEquals("198", ((TextView) page.findViewById(R.id.product_price)).getText().toString());
		TextView old = (TextView) page.findViewById(R.id.product_price_old);
		assertEquals("¥298", old.getText().toString());
		// The old price must be drawn struck through, which is checked by its paint flag.
		assertTrue((old.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);

		ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network makes the next launch count as offline.
		shadowOf(network).setActiveNetworkInfo(null);
		ProductDetailActivity offline = launch(ProductDetailActivity.class, new Intent().putExtra("productId", "601"));
		// The toast is expected right after launch, and no detail text appears.
		assertEquals("网络已断开连接", ShadowToast.getTextOfLatestToast());
		assertFalse(texts(offline.getWindow().getDecorView()).contains("超声波洁牙加抛光"));
	}
}
