/*
 * Drives the e-card checkup flow across Robolectric screens: openForm logs a card in from the
 * checkup screen, picks the next weekday and the first centre listed, and returns the submit form.
 * The first test fills that form, books, and then logs in by ID number to see the card reported as
 * booked. The other two tests walk the login and form refusals one field at a time, checking the
 * toast after each click. type and chooseBirthAndGender write straight into views and dialogs of
 * an activity that is already running.
 */
package com.pelmenia.app.module.physicalcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.pelmenia.app.JobTest;
import com.pelmenia.app.R;
import com.pelmenia.app.module.ScreenSteps;
import com.pelmenia.app.module.physicalcenter.PhysicalCenterAndBookingActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/** Book a checkup with an e-card: card login, then book. */
public class BookWithECardTest extends JobTest {

	/**
	 * The same number is typed into the form and later used as the login number under the
	 * identity-card option, so that login finds the booking the form just made.
	 */
	private static final String ID_NUMBER = "310101198505051234";

	@Test
	public void aCardLoggedInIsBookedOnADayAndThenLogsInAsBooked() {
		// This card and password pair is the one that logs in and books successfully.
		PhysicalCardSubmitInfoActivity form = openForm("880000000001", "123456");
		type(form, R.id.name_tv, "赵敏");
		type(form, R.id.phone_tv, "13900000002");
		type(form, R.id.identification_num_tv, ID_NUMBER);
		chooseBirthAndGender(form);
		type(form, R.id.receive_name_tv, "赵敏");
		type(form, R.id.receive_phone_tv, "13900000002");
		type(form, R.id.receive_address_tv, "徐汇区天钥桥路1号");
		form.findViewById(R.id.tv_booking).performClick();
		// The booking reply arrives asynchronously, so the test waits for the success toast
		// instead of asserting at once.
		waitFor(() -> "预约成功".equals(ShadowToast.getTextOfLatestToast()));
		// getNextStartedActivity removes the intent from the queue, so later checks on this form
		// see only newer starts.
		Intent success = shadowOf(form).getNextStartedActivity();
		assertEquals(PhysicalCardSubmitSuccessActivity.class.getName(), success.getComponent().getClassName());
		// StoreName must match the centre that openForm tapped in the by-date list.
		assertEquals(form.physicalCenter.getName(), success.getStringExtra("StoreName"));

		PhysicalCardLogInActivity login = launch(PhysicalCardLogInActivity.class, new Intent());
		((RadioButton) login.findViewById(R.id.rb_login_identity_card)).setChecked(true);
		type(login, R.id.et_card_number, ID_NUMBER);
		// With the identity-card option, the password field takes the person's name typed on the
		// form, not a card password.
		type(login, R.id.et_card_password, "赵敏");
		login.findViewById(R.id.tv_card_login).performClick();
		waitFor(() -> "此卡已预约".equals(ShadowToast.getTextOfLatestToast()));
		// Even though the card is already booked, the login still opens the success screen.
		assertEquals(PhysicalCardSubmitSuccessActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void loginRefusesEmptyWrongAndExpiredCards() {
		PhysicalCardLogInActivity login = launch(PhysicalCardLogInActivity.class, new Intent());
		login.findViewById(R.id.tv_card_login).performClick();
		assertEquals("体检卡号不能为空", ShadowToast.getTextOfLatestToast());
		type(login, R.id.et_card_number, "880000000002");
		login.findViewById(R.id.tv_card_login).performClick();
		assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
		type(login, R.id.et_card_password, "000000");
		login.findViewById(R.id.tv_card_login).performClick();
		waitFor(() -> "卡号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
		type(login, R.id.et_card_number, "880000000003");
		type(login, R.id.et_card_password, "111111");
		login.findViewById(R.id.tv_card_login).performClick();
		waitFor(() -> "此卡已过期".equals(ShadowToast.getTextOfLatestToast()));
		// peek leaves the queue unchanged and confirms that none of the four refusals started a
		// screen.
		assertTrue(shadowOf(login).peekNextStartedActivity() == null);
	}

	@Test
	public void theFormAsksForBirthGenderAValidIdAndTheReportReceiver() {
		PhysicalCardSubmitInfoActivity form = openForm("880000000002", "654321");
		form.findViewById(R.id.tv_booking).performClick();
		assertEquals("体检人姓名不能为空", ShadowToast.getTextOfLatestToast());
		type(form, R.id.name_tv, "周芷若");
		type(form, R.id.phone_tv, "13900000003");
		form.findViewById(R.id.tv_booking).performClick();
		assertEquals("请选择出生日期", ShadowToast.getTextOfLatestToast());
		chooseBirthAndGender(form);
		// Each chooser has its row 1 cancelled and then confirmed, and the assertion below expects
		// row 1 of each to be the value shown.
		ScreenSteps.tapRowCancelThenConfirm(form.genderView, 1);
		ScreenSteps.tapRowCancelThenConfirm(form.marriageView, 1);
		ScreenSteps.tapRowCancelThenConfirm(form.identificationTypeView, 1);
		assertEquals("男 未婚 身份证", form.genderView.getText() + " " + form.marriageView.getText() + " " + form.identificationTypeView.getText());
		// A 10-digit number is refused. The 18-digit one that follows passes, so the next refusal
		// is about the report receiver.
		type(form, R.id.identification_num_tv, "3101011990");
		form.findViewById(R.id.tv_booking).performClick();
		assertEquals("身份证号码输入有误", ShadowToast.getTextOfLatestToast());
		type(form, R.id.identification_num_tv, "310101199003031234");
		form.findViewById(R.id.tv_booking).performClick();
		assertEquals("报告接收人姓名不能为空", ShadowToast.getTextOfLatestToast());
	}

	/** The checkup screen's "持卡预约" tab → card login → the booking screen's "按日期预约" tab → the next weekday → the first centre → the form. */
	private static PhysicalCardSubmitInfoActivity openForm(String card, String password) {
		Activity login = launch(PhysicalCenterAndBookingActivity.class, new Intent());
		((RadioButton) login.findViewById(R.id.rb_booking_card)).setChecked(true);
		// The idle lets the switched card tab show before its fields are looked up and typed into.
		idle(500);
		type(login, R.id.et_card_number, card);
		type(login, R.id.et_card_password, password);
		login.findViewById(R.id.tv_card_login).performClick();
		waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
		PhysicalCardBookingActivity booking = (PhysicalCardBookingActivity) follow(login);
		((android.support.design.widget.TabLayout) booking.findViewById(R.id.tl)).getTabAt(1).select();
		idle(500);
		PhysicalCardByDateFragment byDate = (PhysicalCardByDateFragment) booking.fragments.get(1);
		byDate.getView().findViewById(R.id.rlayout_edit_date).performClick();
		idle(500);
		// The loop starts from tomorrow and skips weekends. On a Friday it adds 1 (Saturday), then
		// 2 (Sunday), then 3 (Monday), and stops.
		Calendar day = Calendar.getInstance();
		do {
			day.add(Calendar.DATE, 1);
		} while (day.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY || day.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY);
		ScreenSteps.tapDay(byDate.getView().findViewById(R.id.calendarview), day);
		// storeList fills only after the chosen day's centres arrive, and row 0 is the first of
		// them.
		waitFor(() -> !byDate.storeList.isEmpty());
		ScreenSteps.tapRow((ListView) byDate.getView().findViewById(R.id.listview), 0);
		booking.findViewById(R.id.tv_booking).performClick();
		return (PhysicalCardSubmitInfoActivity) follow(booking);
	}

	/**
	 * Sets the birth date to 5 May 1985 (Calendar months count from zero) and confirms the gender
	 * dialog with whatever it already has selected.
	 */
	private static void chooseBirthAndGender(PhysicalCardSubmitInfoActivity form) {
		form.findViewById(R.id.birth_tv).performClick();
		DatePickerDialog birth = (DatePickerDialog) ShadowDialog.getLatestDialog();
		birth.updateDate(1985, Calendar.MAY, 5);
		birth.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		form.findViewById(R.id.tv_gender).performClick();
		AlertDialog gender = ShadowAlertDialog.getLatestAlertDialog();
		gender.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The idle lets the dismissed dialogs settle before the caller clicks again.
		idle(100);
	}

	/**
	 * Sets the text directly, with no key events, so the field ends holding exactly the given
	 * text.
	 */
	private static void type(Activity screen, int id, String text) {
		((TextView) screen.findViewById(id)).setText(text);
	}
}
