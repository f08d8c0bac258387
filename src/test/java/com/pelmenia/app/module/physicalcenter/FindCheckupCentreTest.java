/*
 * Drives the checkup-centre screen without a card: it waits for the centre list and the area
 * names, filters by one area through the popup, checks that one centre remains, then opens that
 * centre and checks which packages its page lists.
 */
package com.pelmenia.app.module.physicalcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.pelmenia.app.JobTest;
import com.pelmenia.app.R;
import com.pelmenia.app.module.ScreenSteps;

import org.junit.Test;

/** Find a checkup centre (no card). */
public class FindCheckupCentreTest extends JobTest {

	@Test
	public void anAreaNarrowsTheCentresAndACentreShowsItsPackages() {
		PhysicalCenterAndBookingActivity screen = launch(PhysicalCenterAndBookingActivity.class, new Intent());
		PhysicalCenterFragment centres = (PhysicalCenterFragment) screen.fragments.get(0);
		View shown = screen.getWindow().getDecorView();
		waitFor(() -> texts(shown).contains("康安体检（徐家汇分院）") && texts(shown).contains("安和体检（陆家嘴分院）"));
		// The popup is opened only after the area names are in, because its row is then looked up
		// by name in popupItems.
		waitFor(() -> centres.areaNames.contains("徐汇区"));

		screen.findViewById(R.id.rlayout_choose_area).performClick();
		ListView popup = centres.filterPopup.getContentView().findViewById(R.id.popu_list);
		ScreenSteps.tapRow(popup, centres.popupItems.indexOf("徐汇区"));
		// Both centres were shown before the tap, so a single remaining store proves that the area
		// narrowed the list.
		waitFor(() -> centres.stores.size() == 1);
		assertEquals("康安体检（徐家汇分院）", centres.stores.get(0).getName());

		ScreenSteps.tapRow(screen.findViewById(R.id.listview), 0);
		Activity detail = follow(screen);
		View page = detail.getWindow().getDecorView();
		waitFor(() -> texts(page).contains("女性全面体检"));
		assertTrue(texts(page).contains("入职基础体检"));
		assertTrue(!texts(page).contains("父母关爱体检"));
	}
}
