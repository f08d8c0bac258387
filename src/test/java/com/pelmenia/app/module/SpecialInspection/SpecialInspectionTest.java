/*
 * Covers the special-inspection screens through fields they expose to the package. One test goes
 * from the home entry to the group page, checks which products it lists, and then opens the second
 * type and its only product. Another checks that the area and type filters narrow each other's
 * choices. A third pulls the list, taps a row before it lays out again, and expects nothing opened
 * and every row kept. pick is the shared way to tap a row of the open filter pop-up.
 */
package com.pelmenia.app.module.SpecialInspection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.pelmenia.app.JobTest;
import com.pelmenia.app.R;
import com.pelmenia.app.fragment.BrowseHomeTest;

import org.junit.Test;

import java.util.Arrays;

/** The special inspections: the group page from home, a type's list, the type and area filters narrowing each other. */
public class SpecialInspectionTest extends JobTest {

	@Test
	public void homeOpensTheGroupWhoseTypeListsItsProducts() {
		Activity main = startApp(true);
		View home = main.getWindow().getDecorView();
		waitFor(() -> texts(home).contains("悦齿"));
		home.findViewById(R.id.sepcial_check).performClick();
		SpecialInspectionGroupActivity group = (SpecialInspectionGroupActivity) follow(main);
		View page = group.getWindow().getDecorView();
		// The group page must list products of several types yet leave out 冷光美白.
		waitFor(() -> texts(page).containsAll(Arrays.asList("理疗特惠", "超声波洁牙", "肩颈推拿60分钟", "视力全面检查")));
		assertFalse(texts(page).contains("冷光美白"));

		RecyclerView types = group.recyclerView;
		// Child 1 is the second type, 理疗特惠. Its list holds one product, whose detail gets
		// productId 603.
		types.getChildAt(1).performClick();
		SpecialInspectionActivity list = (SpecialInspectionActivity) follow(group);
		waitFor(() -> list.commodities.size() > 0);
		assertEquals("理疗特惠", list.chooseTypeText.getText().toString());
		assertEquals(1, list.commodities.size());
		// Product rows start after the list's header views, so the first product sits at position
		// row. The test waits until that row is laid out.
		int row = list.pullListView.getHeaderViewsCount();
		waitFor(() -> list.pullListView.getChildCount() > row);
		list.pullListView.performItemClick(list.pullListView.getChildAt(row), row, row);
		Intent detail = shadowOf(list).getNextStartedActivity();
		assertEquals("603", detail.getStringExtra("productId"));
	}

	@Test
	public void anAreaNarrowsTheTypePopUpAndATypeTheAreas() {
		SpecialInspectionActivity list = launch(SpecialInspectionActivity.class, new Intent());
		// Unfiltered there are 3 products, 2 type names and 3 area names. The filters narrow these
		// counts.
		waitFor(() -> list.commodities.size() == 3 && list.typeNames.size() == 2 && list.areaNames.size() == 3);

		list.chooseAreaLayout.performClick();
		// Row 0 of a pop-up is 全部, as the type list below shows, so row 1 picks 黄浦区. That leaves 2
		// products and a single type.
		pick(list, 1);
		assertEquals("黄浦区", list.chooseAreaText.getText().toString());
		waitFor(() -> list.commodities.size() == 2 && list.typeNames.size() == 1);
		list.chooseTypeLayout.performClick();
		ListView types = (ListView) list.popupWindow.getContentView().findViewById(R.id.popu_list);
		// The pause gives the pop-up's list time to lay out its rows before they are read.
		idle(50);
		assertEquals(Arrays.asList("全部", "齿科特惠"), texts(types));

		// Row 1 of the narrowed type list is 齿科特惠. That leaves one product, 超声波洁牙, and two areas.
		pick(list, 1);
		waitFor(() -> list.commodities.size() == 1 && list.areaNames.size() == 2);
		assertEquals("超声波洁牙", list.commodities.get(0).getProductName());
		assertTrue(list.areaNames.containsAll(Arrays.asList("黄浦区", "徐汇区")));
	}

	@Test
	public void aRowTappedAsAPullIsReleasedOpensNothingAndTheRowsComeBack() {
		SpecialInspectionActivity list = launch(SpecialInspectionActivity.class, new Intent());
		waitFor(() -> list.pullListView.getChildCount() > 3);
		BrowseHomeTest.pull(list.pullListView, 600);
		// The tap comes before the next frame lays the list out again.
		BrowseHomeTest.tap(list.pullListView, list.pullListView.getChildAt(list.pullListView.getHeaderViewsCount() + 1));
		// After settling, no screen has been started and all three products are still listed and
		// shown.
		settle();
		assertNull(shadowOf(list).getNextStartedActivity());
		assertEquals(3, list.commodities.size());
		assertTrue(texts(list.pullListView).contains("肩颈推拿60分钟"));
	}

	/** Taps that row of the filter pop-up that is open. */
	private static void pick(SpecialInspectionActivity list, int position) {
		// The idle lets the rows exist as children, so getChildAt returns the tapped row.
		ListView items = (ListView) list.popupWindow.getContentView().findViewById(R.id.popu_list);
		idle(50);
		items.performItemClick(items.getChildAt(position), position, position);
	}
}
