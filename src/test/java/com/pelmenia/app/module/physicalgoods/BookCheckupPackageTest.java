/*
 * Walks the no-card package booking from the centre list to the submit form, then checks the
 * form's refusals and the amount handed to payment. openForm reaches the form through centre,
 * package, detail and calendar. pickPersonAndContact fills the first person row and the contact
 * fields from the first contact. Every test signs in before using them. The expected amounts tie
 * together: 949 with an accepted code and 999 with none, so the accepted code takes 50 off.
 */
package com.pelmenia.app.module.physicalgoods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.pelmenia.app.JobTest;
import com.pelmenia.app.R;
import com.pelmenia.app.module.ScreenSteps;
import com.pelmenia.app.module.physicalcenter.PhysicalCenterAndBookingActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.Calendar;

/** Book a checkup package without a card: date, people, contact, promo code, wallet. */
public class BookCheckupPackageTest extends JobTest {

	@Test
	public void aPackageBookedWithPromoCodeAndWalletGoesToPayment() {
		signIn();
		PhysicalGoodsSubmitInfoActivity form = openForm();
		pickPersonAndContact(form);
		((TextView) form.findViewById(R.id.ed_input_promoCode_number)).setText("WELCOME5");
		form.findViewById(R.id.tv_promoCode_confirm).performClick();
		// The code is checked by a request, so the test waits until a positive discount is held
		// before going on.
		waitFor(() -> form.promoAmount.signum() > 0);
		// the balance others' orders may have used up
		TextView balanceShown = form.findViewById(R.id.tv_my_wallet_total);
		waitFor(() -> balanceShown.getText().toString().startsWith("￥"));
		// Read only after the shown balance carries its currency sign, so the value taken is the
		// loaded one.
		BigDecimal balance = form.walletBalance;
		((CheckBox) form.findViewById(R.id.cb_use_wallet)).setChecked(true);
		form.findViewById(R.id.tv_booking).performClick();
		Dialog confirm = ShadowDialog.getLatestDialog();
		confirm.findViewById(R.id.textview_ok).performClick();
		waitFor(form::isFinishing);
		Intent payment = shadowOf(form).getNextStartedActivity();
		assertEquals(PhysicalGoodsPaymentActivity.class.getName(), payment.getComponent().getClassName());
		// compareTo ignores scale where equals would not, so "949" and "949.00" match; with a
		// balance of 100 the payment must be 849.
		assertEquals(0, new BigDecimal("949").subtract(balance).compareTo(new BigDecimal(payment.getStringExtra("AmountOfPayment"))));
		assertNotNull(payment.getStringExtra("OrderId"));
	}

	@Test
	public void missingPersonsContactsAndOwnOrUnknownPromoCodesAreRefused() {
		signIn();
		PhysicalGoodsSubmitInfoActivity form = openForm();
		form.findViewById(R.id.reduction_button).performClick();
		// Reducing below one person is refused at once, before any wait.
		assertEquals("预约人数不能少于1人", ShadowToast.getTextOfLatestToast());
		form.findViewById(R.id.tv_booking).performClick();
		assertEquals("请选择体检人", ShadowToast.getTextOfLatestToast());
		ScreenSteps.tapRow(form.findViewById(R.id.lv_book_person), 0);
		ScreenSteps.pickFirstContact(form);
		form.findViewById(R.id.tv_booking).performClick();
		assertEquals("请输入联系人姓名", ShadowToast.getTextOfLatestToast());
		ScreenSteps.input(form.getWindow().getDecorView(), R.id.name_tv).setText("李雷");
		// Ten digits, one short of a full mobile number, so the contact is refused as a wrong
		// number.
		ScreenSteps.input(form.getWindow().getDecorView(), R.id.phone_tv).setText("1380000000");
		form.findViewById(R.id.tv_booking).performClick();
		assertEquals("请输入正确的联系人手机号码", ShadowToast.getTextOfLatestToast());
		((TextView) form.findViewById(R.id.ed_input_promoCode_number)).setText("P1000001");
		form.findViewById(R.id.tv_promoCode_confirm).performClick();
		assertEquals("优惠码无效", ShadowToast.getTextOfLatestToast()); // the user's own code, refused here
		// Clears toasts so the wait below cannot pass on the identical refusal just shown for the
		// user's own code.
		ShadowToast.reset();
		((TextView) form.findViewById(R.id.ed_input_promoCode_number)).setText("NOSUCH01");
		form.findViewById(R.id.tv_promoCode_confirm).performClick();
		waitFor(() -> "优惠码无效".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(0, form.promoAmount.signum());
	}

	@Test
	public void aCodeRefusedAfterAnAcceptedOneLeavesTheFullPrice() {
		signIn();
		PhysicalGoodsSubmitInfoActivity form = openForm();
		pickPersonAndContact(form);
		TextView balanceShown = form.findViewById(R.id.tv_my_wallet_total);
		waitFor(() -> balanceShown.getText().toString().startsWith("￥"));
		((TextView) form.findViewById(R.id.ed_input_promoCode_number)).setText("WELCOME5");
		form.findViewById(R.id.tv_promoCode_confirm).performClick();
		waitFor(() -> form.promoAmount.signum() > 0);
		// Clears earlier toasts so the wait below sees the refusal of this second code, and the
		// toast count afterwards starts from one.
		ShadowToast.reset();
		((TextView) form.findViewById(R.id.ed_input_promoCode_number)).setText("NOSUCH01");
		form.findViewById(R.id.tv_promoCode_confirm).performClick();
		waitFor(() -> "优惠码无效".equals(ShadowToast.getTextOfLatestToast()));
		form.findViewById(R.id.tv_booking).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.textview_ok).performClick();
		// Either outcome ends the wait: the form finishing after a booking, or a second toast
		// after the refusal, meaning the booking itself failed.
		waitFor(() -> form.isFinishing() || ShadowToast.shownToastCount() > 1);
		Intent payment = shadowOf(form).getNextStartedActivity();
		// The latest toast is the failure message, so a refused booking shows why.
		assertNotNull(ShadowToast.getTextOfLatestToast(), payment);
		// 999 is the full price: the refused second code must also drop the discount the first
		// code gave.
		assertEquals(0, new BigDecimal("999").compareTo(new BigDecimal(payment.getStringExtra("AmountOfPayment"))));
	}

	/** Centre list → 康安体检（人民广场分院） → 女性全面体检 → booking → the first open day → sure → the form. */
	private static PhysicalGoodsSubmitInfoActivity openForm() {
		PhysicalCenterAndBookingActivity centres = launch(PhysicalCenterAndBookingActivity.class, new Intent());
		ListView stores = centres.findViewById(R.id.listview);
		waitFor(() -> texts(stores).contains("康安体检（人民广场分院）"));
		ScreenSteps.tapRow(stores, rowOf(stores, "康安体检（人民广场分院）"));
		Activity centre = follow(centres);
		ListView packages = centre.findViewById(R.id.lv_physical_check);
		waitFor(() -> texts(packages).contains("女性全面体检"));
		ScreenSteps.tapRow(packages, rowOf(packages, "女性全面体检"));
		PhysicalGoodsDetailActivity detail = (PhysicalGoodsDetailActivity) follow(centre);
		waitFor(() -> !detail.selectedDays.isEmpty());
		detail.findViewById(R.id.tv_booking).performClick();
		// Gives the calendar time to appear before a day is tapped.
		idle(500);
		// The first open day the detail holds, so the test needs no fixed date.
		Calendar day = detail.selectedDays.get(0).getCalendar();
		ScreenSteps.tapDay(detail.findViewById(R.id.calendarview), day);
		detail.findViewById(R.id.sure).performClick();
		return (PhysicalGoodsSubmitInfoActivity) follow(detail);
	}

	/** The row of the list that shows the text. */
	private static int rowOf(ListView list, String text) {
		// Scans only laid-out children, so a row scrolled out of view is reported as not shown.
		for (int i = 0; i < list.getChildCount(); i++) {
			if (texts(list.getChildAt(i)).contains(text)) {
				return i;
			}
		}
		throw new AssertionError(text + " not shown");
	}

	/** The first contact as the person checked and as the contact. */
	private static void pickPersonAndContact(PhysicalGoodsSubmitInfoActivity form) {
		// Row 0 of the person list is filled from the first contact, then pick_contact fills the
		// contact fields from the same first contact.
		ScreenSteps.tapRow(form.findViewById(R.id.lv_book_person), 0);
		ScreenSteps.pickFirstContact(form);
		form.findViewById(R.id.pick_contact).performClick();
		ScreenSteps.pickFirstContact(form);
	}
}
