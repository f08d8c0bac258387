/*
 * Books service product 601 at a store. openBookingForm goes from the product detail through the
 * calendar and the first time slot to the booking form. pickIntoRowAndBook fills a person row and
 * the contact from the first contact, then taps book and waits for the next screen. The tests
 * check the screen reached, the form's refusals, and that a person added through the add-person
 * form is sent along with the picked one.
 */
package com.pelmenia.app.module.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pelmenia.app.GuanaiApp;
import com.pelmenia.app.JobTest;
import com.pelmenia.app.R;
import com.pelmenia.app.module.ScreenSteps;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Book a service product at a store on a date and a time slot. */
public class BookServiceProductTest extends JobTest {

	@Test
	public void bookingADayAndSlotReachesTheBookingToPay() {
		signIn();
		Activity booking = openBookingForm();
		assertTrue(texts(booking.getWindow().getDecorView()).contains("悦齿口腔（淮海路店）"));
		pickIntoRowAndBook(booking, 0);
		Activity paying = follow(booking);
		// The message names the screen reached and the last toast, so a refused booking shows its
		// reason.
		assertTrue(paying.getClass().getName() + " " + ShadowToast.getTextOfLatestToast(), paying instanceof SuccessfullBookingActivity);
		TextView price = paying.findViewById(R.id.vip_price_tv);
		waitFor(() -> price.getText().length() > 0);
		assertEquals("超声波洁牙", ((TextView) paying.findViewById(R.id.booking_name)).getText().toString());
		// The first slot, confirmed in openBookingForm, is expected to be 09:00-10:00.
		assertTrue(((TextView) paying.findViewById(R.id.book_date)).getText().toString().endsWith(" 09:00-10:00"));
		// a card holder (userLevel "2") books at the card price
		assertEquals("2".equals(GuanaiApp.getInstance().getUser2().getUserLevel()) ? "￥158" : "￥198", price.getText().toString());
	}

	@Test
	public void theFormRefusesMissingOrWrongContactDetailsAndCounts() {
		signIn();
		Activity booking = openBookingForm();
		booking.findViewById(R.id.reduction_button).performClick();
		assertEquals("预约人数不能少于1人", ShadowToast.getTextOfLatestToast());
		booking.findViewById(R.id.booking_yes_tv).performClick();
		// Refusals come in a fixed order: the name first, then the person, then the number.
		assertEquals("请输入联系人姓名", ShadowToast.getTextOfLatestToast());
		ScreenSteps.input(booking.getWindow().getDecorView(), R.id.name_tv).setText("李雷");
		// Eleven digits but beginning with 2, so it is refused as a wrong number once a person is
		// picked.
		ScreenSteps.input(booking.getWindow().getDecorView(), R.id.phone_tv).setText("23800000001");
		booking.findViewById(R.id.booking_yes_tv).performClick();
		assertEquals("请选择预约人", ShadowToast.getTextOfLatestToast());
		ScreenSteps.tapRow(booking.findViewById(R.id.lv_book_person), 0);
		ScreenSteps.pickFirstContact(booking);
		booking.findViewById(R.id.booking_yes_tv).performClick();
		assertEquals("请输入正确的联系人号码", ShadowToast.getTextOfLatestToast());
		TextView count = booking.findViewById(R.id.number_edittext);
		// Clearing the box checks that add does not restart from zero: the expected count is 2,
		// not 1.
		count.setText("");
		booking.findViewById(R.id.add_button).performClick();
		assertEquals("2", count.getText().toString());
	}

	@Test
	public void aPersonAddedOnTheFormIsBookedWithThePickedOne() {
		signIn();
		Activity booking = openBookingForm();
		// Makes a second person row for the contact picked below.
		booking.findViewById(R.id.add_button).performClick();
		booking.findViewById(R.id.add_new_booking_person).performClick();
		ShadowActivity.IntentForResult request = ScreenSteps.next(booking);
		// The add-person form is started from the recorded request intent, and its result is fed
		// back with ScreenSteps.answer.
		AddNewBookingPersonActivity form = launch(AddNewBookingPersonActivity.class, request.intent);
		((EditText) form.findViewById(R.id.ed_name)).setText("吴思齐");
		((EditText) form.findViewById(R.id.ed_phone)).setText("13900000021");
		form.findViewById(R.id.man_radio).performClick();
		form.findViewById(R.id.btn_save).performClick();
		waitFor(form::isFinishing);
		ScreenSteps.answer(booking, request, form);
		// Row 1 gets the first contact, 王芳 in the expected record, which leaves the added person
		// first.
		pickIntoRowAndBook(booking, 1);
		List<JsonObject> bookings = server.getRecords("serviceBookings");
		// The last server record holds both booked persons: the man radio gives personSex 1, and
		// the contact has 0.
		assertEquals("[{\"personName\":\"吴思齐\",\"personSex\":1,\"personTel\":\"13900000021\"},"
				+ "{\"personName\":\"王芳\",\"personSex\":0,\"personTel\":\"13800000001\"}]",
				bookings.get(bookings.size() - 1).get("bookingUsers").toString());
	}

	/** The first contact into that person row and as the contact person, then 预约 until it moves on. */
	private static void pickIntoRowAndBook(Activity booking, int row) {
		ScreenSteps.tapRow(booking.findViewById(R.id.lv_book_person), row);
		ScreenSteps.pickFirstContact(booking);
		booking.findViewById(R.id.pick_contact).performClick();
		ScreenSteps.pickFirstContact(booking);
		booking.findViewById(R.id.booking_yes_tv).performClick();
		waitFor(() -> shadowOf(booking).peekNextStartedActivity() != null);
	}

	/** Product detail of 601 → booking → a day in the calendar → sure → the first slot → the booking form. */
	private static Activity openBookingForm() {
		Intent intent = new Intent();
		intent.putExtra("productId", "601");
		intent.putExtra("nameStore", "悦齿口腔");
		ProductDetailActivity detail = launch(ProductDetailActivity.class, intent);
		// The booking tap needs the product to be loaded.
		waitFor(() -> detail.product != null);
		detail.findViewById(R.id.tv_booking).performClick();
		// Each pause lets the calendar or the slot picker appear before it is used.
		idle(500);
		ScreenSteps.tapDay(detail.findViewById(R.id.calendarview), 2);
		detail.findViewById(R.id.sure).performClick();
		idle(500);
		detail.findViewById(R.id.time_sure).performClick();
		return follow(detail);
	}
}
