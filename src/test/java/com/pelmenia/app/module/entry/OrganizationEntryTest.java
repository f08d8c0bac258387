/*
 * Opens the nearby-organisation list from the home screen's more button, refreshes it by pulling,
 * and opens one entry. It then cuts the network and pulls again. Pulling goes through
 * BrowseHomeTest.pull, and the network is cut by clearing the shadow ConnectivityManager's active
 * network.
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
import com.pelmenia.app.fragment.BrowseHomeTest;
import com.pelmenia.app.module.store.StoreDetailDefaultActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Browse the nearby organisations from home, refresh them and open one. */
public class OrganizationEntryTest extends JobTest {

	@Test
	public void moreOnHomeListsTheOrganisationsAndATapOpensOne() {
		Activity main = startApp(true);
		View home = main.getWindow().getDecorView();
		waitFor(() -> texts(home).contains("青松"));
		home.findViewById(R.id.more_near).performClick();
		OrganizationEntryActivity list = (OrganizationEntryActivity) follow(main);
		View page = list.getWindow().getDecorView();
		waitFor(() -> texts(page).contains("明眸"));
		assertTrue(texts(page).contains("上海市浦东新区东方路30号"));
		// The list holds three organisations after the first load.
		assertEquals(3, list.organizations.size());

		BrowseHomeTest.pull(list.listView, 600);
		waitFor(() -> list.progressBar.getVisibility() == View.GONE);
		// A refresh leaves the count at three, so the reloaded list replaces the rows rather than
		// appending to them.
		assertEquals(3, list.organizations.size());

		// ListView positions count headers, so the header count plus 1 is the second organisation;
		// the child index equals the position only while nothing has scrolled.
		int row = list.listView.getHeaderViewsCount() + 1;
		list.listView.performItemClick(list.listView.getChildAt(row), row, row);
		Intent detail = shadowOf(list).getNextStartedActivity();
		assertEquals(StoreDetailDefaultActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("402", detail.getStringExtra("companyId"));
		assertEquals("503", detail.getStringExtra("shopId"));

		ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, the next pull is refused by a toast.
		shadowOf(network).setActiveNetworkInfo(null);
		BrowseHomeTest.pull(list.listView, 600);
		idle(100);
		assertEquals("网络已断开连接", ShadowToast.getTextOfLatestToast());
		// The header falls back to its pull prompt instead of staying in a loading state.
		assertTrue(texts(page).contains("下拉刷新"));
	}
}
