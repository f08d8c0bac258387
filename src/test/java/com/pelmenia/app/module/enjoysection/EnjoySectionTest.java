/*
 * Starts the app and taps the second tile of the home category grid, then follows the intent to
 * the group screen. It checks that the group opens on the tapped tile's tab, shows that tab's
 * products, and starts the product detail screen with an id when a product is tapped.
 */
package com.pelmenia.app.module.enjoysection;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import com.pelmenia.app.JobTest;
import com.pelmenia.app.R;
import com.pelmenia.app.module.store.ProductDetailActivity;

import org.junit.Test;

/** A home category opens the enjoy group on its own tab, whose products open their details. */
public class EnjoySectionTest extends JobTest {

	@Test
	public void homeCategoryOpensItsTabWithItsProducts() {
		Activity main = startApp(true);
		View home = main.getWindow().getDecorView();
		waitFor(() -> texts(home).contains("推拿理疗"));
		GridView grid = (GridView) home.findViewById(R.id.fxgridview);
		// The tapped tile is the grid's child 1, and the group screen is expected to open on tab 1
		// as well.
		grid.performItemClick(grid.getChildAt(1), 1, 1);
		EnjoySectionGroupActivity group = (EnjoySectionGroupActivity) follow(main);
		assertEquals("12", group.getIntent().getStringExtra("categoryId"));

		View page = group.getWindow().getDecorView();
		waitFor(() -> texts(page).contains("全身推拿90分钟"));
		assertEquals(1, group.viewPager.getCurrentItem());
		assertEquals("推拿理疗", group.pagerAdapter.getPageTitle(1).toString());
		RecyclerView products = (RecyclerView) group.pagerAdapter.getItem(1).getView().findViewById(R.id.recyclerView);
		// The product checked is the last row the tab's RecyclerView has laid out.
		View row = products.getChildAt(products.getChildCount() - 1);
		assertEquals("全身推拿90分钟", texts(row).get(0));
		row.performClick();
		Intent detail = shadowOf(group).getNextStartedActivity();
		assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("604", detail.getStringExtra("productId"));
	}
}
