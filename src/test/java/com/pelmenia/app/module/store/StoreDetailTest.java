/*
 * Checks two store pages. The first is the detail opened from the nearby list, with its intro
 * page, album and product list. The second is the plain organisation page, whose list of other
 * organisations opens their details. The plain page is only created at first, so that a tap can be
 * tried before its data arrives. The test ends with a deep link that opens a store detail from its
 * query.
 */
package com.pelmenia.app.module.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.pelmenia.app.JobTest;
import com.pelmenia.app.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** An organisation's store detail, its album and its products; the plain page for others. */
public class StoreDetailTest extends JobTest {

	@Test
	public void nearbyStoreShowsItsDetailIntroAlbumAndProducts() {
		Activity main = startApp(true);
		View home = main.getWindow().getDecorView();
		waitFor(() -> texts(home).contains("悦齿"));
		ListView near = (ListView) home.findViewById(R.id.near_list);
		near.performItemClick(near.getChildAt(0), 0, 0);
		StoreDetailActivity store = (StoreDetailActivity) follow(main);
		View page = store.getWindow().getDecorView();
		waitFor(() -> texts(page).contains("冷光美白"));
		assertTrue(texts(page).containsAll(java.util.Arrays.asList("悦齿口腔（淮海路店）", "2店", "黄浦区淮海中路200号",
				"09:00-21:00", "悦齿口腔", "超声波洁牙")));
		WebView intro = find(page, WebView.class);
		// The intro loads the shared image-text page with the organisation's link id.
		assertEquals(server.getBaseUrl() + "/h5/imageText.html?linkType=1&linkId=401", shadowOf(intro).getLastLoadedUrl());

		page.findViewById(R.id.iv_head_bg).performClick();
		StoreAlbumActivity album = (StoreAlbumActivity) follow(store);
		// A short pause lets the album load its picture.
		idle(100);
		GridView pictures = find(album.getWindow().getDecorView(), GridView.class);
		assertEquals(1, pictures.getAdapter().getCount());
		assertNotNull(((ImageView) pictures.getChildAt(0).findViewById(R.id.photo_iv)).getDrawable());

		ListView products = (ListView) page.findViewById(R.id.products_listview);
		// Row 1 is the second product, and its name goes along as nameStore with productId 602.
		products.performItemClick(products.getChildAt(1), 1, 1);
		Intent detail = shadowOf(store).getNextStartedActivity();
		assertEquals("602", detail.getStringExtra("productId"));
		assertEquals("冷光美白", detail.getStringExtra("nameStore"));
	}

	@Test
	public void plainPageListsOtherOrganisationsThatOpenAndADeepLinkOpensTheDetail() {
		Intent open = new Intent().putExtra("companyId", "402").putExtra("shopId", "503");
		// Only created, so the tap below happens before the rest of the lifecycle runs.
		ActivityController<StoreDetailDefaultActivity> screen = Robolectric.buildActivity(StoreDetailDefaultActivity.class, open).create();
		StoreDetailDefaultActivity plain = screen.get();
		View page = plain.getWindow().getDecorView();
		// the address row tapped as the page opens, before the store's detail has come
		ListView others = (ListView) page.findViewById(R.id.organization_list);
		others.getAdapter().getView(0, null, others).findViewById(R.id.rlayout_store_address).performClick();
		// The tap does nothing before the detail has come: no screen starts.
		assertNull(shadowOf(plain).getNextStartedActivity());
		// Runs the rest of the lifecycle so that the page loads.
		screen.start().postCreate(null).resume().visible();
		waitFor(() -> texts(page).contains("青松推拿（陆家嘴店）") && texts(page).contains("明眸"));
		assertTrue(texts(page).contains("其他热门机构"));
		// Two rows past the headers is the third organisation, expected to be 明眸.
		int last = others.getHeaderViewsCount() + 2;
		assertTrue(texts(others.getChildAt(last)).contains("明眸"));
		others.performItemClick(others.getChildAt(last), last, last);
		Intent next = shadowOf(plain).getNextStartedActivity();
		assertEquals(StoreDetailActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("403", next.getStringExtra("companyId"));

		// The shop and company ids come from the query, and the page must show that shop and its
		// product.
		Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("gah://store?shopid=504&companyId=403&origin=push"));
		StoreDetailActivity store = launch(StoreDetailActivity.class, link);
		waitFor(() -> texts(store.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("明眸眼科（南京东路店）", "视力全面检查")));
	}
}
