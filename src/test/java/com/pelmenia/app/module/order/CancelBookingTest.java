/*
 * Opens an order detail, presses the first visible cancel-booking button in its track list, and
 * checks that the cancel screen's confirm button starts a dial intent for the hotline and closes
 * the screen. shownButton is shared with RouteToStoreTest.
 */
package com.pelmenia.app.module.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.pelmenia.app.JobTest;
import com.pelmenia.app.R;

import org.junit.Test;

/** Cancel a booking (the screen sends the user to the hotline). */
public class CancelBookingTest extends JobTest {

	@Test
	public void theBookedRowOpensTheCancelScreenWhoseButtonsDialTheHotline() {
		signIn();
		OrderDetailActivity detail = OrderDetailTest.open("80001", 9);
		shownButton(detail.findViewById(R.id.listview), R.id.cancle_booking_tv).performClick();
		Activity cancel = follow(detail);
		assertTrue(cancel instanceof CancleBookingActivity);
		cancel.findViewById(R.id.confirm_tv).performClick();
		Intent dial = shadowOf(cancel).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:4000000000", dial.getDataString());
		assertTrue(cancel.isFinishing());
	}

	/** The first shown button of that id among the track's rows. */
	public static View shownButton(ListView track, int id) {
		// Only laid-out rows are scanned, in order. A row whose view with that id is missing or
		// not visible is skipped, and when no row qualifies an AssertionError is thrown.
		for (int i = 0; i < track.getChildCount(); i++) {
			View button = track.getChildAt(i).findViewById(id);
			if (button != null && button.getVisibility() == View.VISIBLE) {
				return button;
			}
		}
		throw new AssertionError("no row shows the button");
	}
}
