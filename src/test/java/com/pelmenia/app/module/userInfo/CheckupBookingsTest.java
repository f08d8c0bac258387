/*
 * Checks the My checkup bookings screen in two cases. One test books a checkup and expects the
 * list to show its product, centre and date with the empty notice hidden. The other signs up a
 * fresh user and expects only the empty notice. The booking is posted straight through HttpClient
 * rather than the booking screens. book blocks until the server answers, so the list is launched
 * only after the order exists.
 */
package com.pelmenia.app.module.userInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.pelmenia.app.GuanaiApp;
import com.pelmenia.app.JobTest;
import com.pelmenia.app.R;
import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.api.FormParams;
import com.pelmenia.app.api.HttpClient;
import com.pelmenia.app.model.BizResult;

import org.junit.Test;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.List;

/** My checkup bookings. */
public class CheckupBookingsTest extends JobTest {

	@Test
	public void bookedCheckupIsListedWithItsCentreAndDate() {
		signIn();
		LocalDate day = LocalDate.now().plusDays(20);
		// A Sunday is moved to the following Monday. For example, if twenty days out is a Sunday,
		// the booking is made twenty-one days out.
		day = day.getDayOfWeek() == DayOfWeek.SUNDAY ? day.plusDays(1) : day;
		book(day);

		UserHealthCheckupActivity checkups = launch(UserHealthCheckupActivity.class, new Intent());
		View screen = checkups.getWindow().getDecorView();
		// LocalDate.toString gives the ISO yyyy-MM-dd text, the same form sent in
		// BookingStoreDate, so the list is expected to show exactly this string.
		String date = day.toString();
		waitFor(() -> texts(screen).contains(date));
		List<String> shown = texts(screen);
		assertTrue(shown.contains("入职基础体检") && shown.contains("康安体检（人民广场分院）"));
		assertEquals(View.GONE, checkups.findViewById(R.id.checkup_empty_tv).getVisibility());
	}

	@Test
	public void newUserWithoutBookingsSeesTheEmptyNotice() {
		// A newly generated phone number gives an account with no bookings, so the empty notice
		// must appear.
		signUp(newPhone(), "abc12345");

		UserHealthCheckupActivity checkups = launch(UserHealthCheckupActivity.class, new Intent());
		waitFor(() -> checkups.findViewById(R.id.checkup_empty_tv).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, checkups.findViewById(R.id.checkup_lv).getVisibility());
	}

	/** Books checkup product 101 at centre 201 on that day, as the booking screens send it. */
	private static void book(LocalDate day) {
		// A one-element array lets the anonymous callback set the flag that waitFor polls. Only
		// onSuccess sets it, so a failed booking leaves the wait unsatisfied.
		boolean[] done = new boolean[1];
		HttpClient.post("/ws/v5/order/book", FormParams.create().put("UserId", GuanaiApp.getInstance().getUserId2())
				.put("ProductId", "101").put("ProductQty", "1").put("OrderType", "1")
				.put("BookingsParam", "[{\"UserName\":\"王芳\",\"BookingStoreId\":\"201\",\"BookingStoreDate\":\"" + day + "\"}]").build(),
				new ApiCallback<BizResult>() {
					@Override
					public void onSuccess(int statusCode, BizResult entity) {
						done[0] = true;
					}
				});
		waitFor(() -> done[0]);
	}
}
