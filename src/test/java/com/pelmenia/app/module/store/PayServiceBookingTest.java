/*
 * Pays a service booking on SuccessfullBookingActivity. openUnpaidBooking creates a booking of
 * product 601 through the app's API, opens the screen with its id and waits for the price. The
 * tests then choose a channel, tap pay and feed the answer back through ScreenSteps.pay. The
 * answer set with PaymentActivity.setNextResult decides between the paid screen above Main, the
 * failure screen, or staying put.
 */
package com.pelmenia.app.module.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.pelmenia.app.GuanaiApp;
import com.pelmenia.app.JobTest;
import com.pelmenia.app.R;
import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.api.GuanaiApi;
import com.pelmenia.app.model.store.BookingIdSubmit;
import com.pelmenia.app.module.ScreenSteps;
import com.pelmenia.app.module.order.SpecialOrderPaySuccessActivity;
import com.pelmenia.app.module.physicalgoods.PhysicalGoodsPayFailureActivity;
import com.pelmenia.app.ui.MainActivity;
import com.pingplusplus.android.PaymentActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;

/** Pay a service booking. */
public class PayServiceBookingTest extends JobTest {

	@Test
	public void aPaidChargeLeadsToThePaidScreen() {
		SuccessfullBookingActivity paying = openUnpaidBooking();
		((android.widget.RadioButton) paying.findViewById(R.id.pay_zhifubao)).setChecked(true);
		PaymentActivity.setNextResult("success");
		paying.findViewById(R.id.back_booking).performClick();
		waitFor(() -> shadowOf(paying).peekNextStartedActivityForResult() != null);
		ScreenSteps.pay(paying);
		// started last to first: the paid screen above Main
		Intent paid = shadowOf(paying).getNextStartedActivity();
		assertEquals(SpecialOrderPaySuccessActivity.class.getName(), paid.getComponent().getClassName());
		assertEquals(1, paid.getIntExtra("fromType", -1));
		assertEquals(paying.bookingId, paid.getStringExtra("bookingId"));
		assertEquals(MainActivity.class.getName(), shadowOf(paying).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void noChannelIsRefusedAnUnpaidAnswerStaysAndAFailedOneShowsTheFailure() {
		SuccessfullBookingActivity paying = openUnpaidBooking();
		paying.findViewById(R.id.back_booking).performClick();
		// With no channel chosen, the refusal comes as a toast and no payment is started for a
		// result.
		waitFor(() -> "不支持的支付方式".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(shadowOf(paying).peekNextStartedActivityForResult());

		((android.widget.RadioButton) paying.findViewById(R.id.pay_zhifubao)).setChecked(true);
		paying.findViewById(R.id.back_booking).performClick();
		waitFor(() -> shadowOf(paying).peekNextStartedActivityForResult() != null);
		ScreenSteps.pay(paying);
		// No result is set, so the answer counts as unpaid: nothing starts and the screen stays.
		assertNull(shadowOf(paying).peekNextStartedActivity());
		assertFalse(paying.isFinishing());

		// The same screen and channel are reused, and a failed answer now opens the failure
		// screen.
		PaymentActivity.setNextResult("fail");
		paying.findViewById(R.id.back_booking).performClick();
		waitFor(() -> shadowOf(paying).peekNextStartedActivityForResult() != null);
		ScreenSteps.pay(paying);
		assertEquals(PhysicalGoodsPayFailureActivity.class.getName(), shadowOf(paying).getNextStartedActivity().getComponent().getClassName());
	}

	/** A booking of product 601 made through the app's API call, opened as the booking screen opens it. */
	private static SuccessfullBookingActivity openUnpaidBooking() {
		signIn();
		// A one-element array lets the callback hand back the booking id, since captured locals
		// must be effectively final.
		String[] id = new String[1];
		// The date is three days ahead, in ISO year-month-day form followed by the slot, so the
		// booking always lies in the future; the persons list is empty and PHONE is the contact
		// number.
		GuanaiApi.createBooking(GuanaiApp.getInstance().getUserId2(), "501", "App", "601", "1", LocalDate.now().plusDays(3) + " 10:00-11:00",
				new ArrayList<>(), "王芳", PHONE, "", new ApiCallback<BookingIdSubmit>() {
					@Override
					public void onSuccess(int requestCode, BookingIdSubmit result) {
						id[0] = result.getBookingId();
					}
				});
		waitFor(() -> id[0] != null);
		Intent intent = new Intent();
		intent.putExtra("bookingId", id[0]);
		SuccessfullBookingActivity paying = launch(SuccessfullBookingActivity.class, intent);
		TextView price = paying.findViewById(R.id.vip_price_tv);
		// A shown price means the booking has loaded, so the tests can tap pay.
		waitFor(() -> price.getText().length() > 0);
		return paying;
	}
}
