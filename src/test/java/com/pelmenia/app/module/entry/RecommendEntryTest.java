/*
 * Opens the recommended-product list from the home screen's more button and taps its fifth
 * product, checking that the detail intent carries the product id and store name. A second test
 * starts the list with the network cleared and checks that it only toasts and loads nothing.
 */
package com.pelmenia.app.module.entry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import com.pelmenia.app.JobTest;
import com.pelmenia.app.R;
import com.pelmenia.app.module.store.ProductDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Browse the recommended service products from home and open one. */
public class RecommendEntryTest extends JobTest {

	@Test
	public void moreOnHomeListsTheProductsAndATapOpensOne() {
		Activity main = startApp(true);
		View home = main.getWindow().getDecorView();
		waitFor(() -> texts(home).contains("超声波洁牙"));
		home.findViewById(R.id.recomman_more).performClick();
		RecommendEntryActivity list = (RecommendEntryActivity) follow(main);
		View page = list.getWindow().getDecorView();
		waitFor(() -> texts(page).contains("视力全面检查"));
		assertTrue(texts(page).contains("上海市黄浦区南京东路50号"));
		// Five products are loaded, so header count plus 4 below is the last of them.
		assertEquals(5, list.commodities.size());

		int row = list.listView.getHeaderViewsCount() + 4;
		// The child index equals the position only while the list is unscrolled, as it is right
		// after loading.
		list.listView.performItemClick(list.listView.getChildAt(row), row, row);
		Intent detail = shadowOf(list).getNextStartedActivity();
		assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("605", detail.getStringExtra("productId"));
		assertEquals("明眸眼科", detail.getStringExtra("nameStore"));
	}

	@Test
	public void offlineTheListSaysSoAndStaysEmpty() {
		ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The network is cleared before launch, so the list's first load already sees no
		// connection.
		shadowOf(network).setActiveNetworkInfo(null);
		RecommendEntryActivity list = launch(RecommendEntryActivity.class, new Intent());
		// Nothing signs in here, so the toast and the empty list come from the missing network
		// alone.
		idle(500);
		assertEquals("网络已断开连接", ShadowToast.getTextOfLatestToast());
		assertEquals(0, list.commodities.size());
	}
}
