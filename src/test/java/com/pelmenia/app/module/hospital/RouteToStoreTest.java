/*
 * Opens an order's detail through OrderDetailTest.open, presses its route button found by
 * CancelBookingTest.shownButton, and checks the route screen's store name and address. It then
 * taps the map twice with hand-built touch events and checks the navigation intent started through
 * the application.
 */
package com.pelmenia.app.module.hospital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.pelmenia.app.JobTest;
import com.pelmenia.app.R;
import com.pelmenia.app.module.order.CancelBookingTest;
import com.pelmenia.app.module.order.OrderDetailActivity;
import com.pelmenia.app.module.order.OrderDetailTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The route to the order's store. */
public class RouteToStoreTest extends JobTest {

	@Test
	public void checkPathShowsTheStoreAndItsMarkerNavigatesThere() {
		signIn();
		OrderDetailActivity detail = OrderDetailTest.open("80001", 9);
		CancelBookingTest.shownButton(detail.findViewById(R.id.listview), R.id.check_path).performClick();
		Activity route = follow(detail);
		assertTrue(route instanceof HospitalAddressActivity);
		// Both the store name and its address line must appear on the route screen.
		assertTrue(texts(route.getWindow().getDecorView()).containsAll(java.util.List.of("悦齿口腔（淮海路店）", "黄浦区淮海中路200号")));

		View map = route.findViewById(R.id.bmapView);
		// The first tap lands 5 px above the map's centre, and the second lands 110 px above it;
		// together they lead to the navigation intent.
		tap(map, map.getWidth() / 2f, map.getHeight() / 2f - 5);
		tap(map, map.getWidth() / 2f, map.getHeight() / 2f - 110);
		// The navigation intent is read from the application's shadow, not the route activity's.
		Intent navigation = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, navigation.getAction());
		// The data string is the failure message, so a wrong URI is shown when the check fails.
		assertTrue(navigation.getDataString(), navigation.getDataString().startsWith("geo:31.222,121.469"));
	}

	private static void tap(View view, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// Down and up share the same time and position with no meta state, which makes a single
		// tap at that point.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
	}
}
