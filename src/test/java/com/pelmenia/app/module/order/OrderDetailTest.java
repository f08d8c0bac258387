/*
 * Exercises the order detail screen. open launches OrderDetailActivity with the same two extras
 * the order list sends and waits until the track list has rows. track asks the server directly for
 * the same detail. One test deletes the seeded finished order 80002 and uses track to confirm the
 * server refuses it afterwards. The other books an unpaid order, checks that no delete icon is
 * offered, and follows its pay step into payment, after which the server holds a charge for that
 * order number.
 */
package com.pelmenia.app.module.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.pelmenia.app.JobTest;
import com.pelmenia.app.R;
import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.api.GuanaiApi;
import com.pelmenia.app.model.order.OrderDetailList;
import com.pelmenia.app.module.ScreenSteps;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** View an order's detail and track; pay; delete. */
public class OrderDetailTest extends JobTest {

	@Test
	public void aFinishedOrderShowsItsTrackAndIsDeletedOnConfirm() {
		signIn();
		OrderDetailActivity detail = open("80002", 11);
		View screen = detail.getWindow().getDecorView();
		// containsAll ignores order and any extra text on the screen. The order number is shown as
		// "SN" plus the id.
		assertTrue(texts(screen).containsAll(List.of("肩颈推拿60分钟", "SN80002", "订单已完成", "服务已完成，待评价", "预约成功", "王芳", PHONE)));
		detail.findViewById(R.id.delete_img).performClick();
		// The delete confirmation is the most recent dialog, and its positive button sends the
		// delete.
		ShadowDialog.getLatestDialog().findViewById(R.id.base_dialog_positive).performClick();
		waitFor(detail::isFinishing);
		assertEquals("订单删除成功", ShadowToast.getTextOfLatestToast());
		// The same id now comes back as an error reply instead of a track.
		assertEquals("订单不存在", track("80002").getError());
	}

	@Test
	public void anUnpaidBookingOffersNoDeleteAndItsPayStepOpensPaymentWithANewCharge() {
		signIn();
		String id = ListSpecialOrdersTest.book();
		OrderDetailActivity unpaid = open(id, 1);
		assertTrue(texts(unpaid.getWindow().getDecorView()).containsAll(List.of("预约成功", "订单已提交，待付款")));
		// Status 1 is the unpaid state, whose screen hides the delete icon.
		assertEquals(View.GONE, unpaid.findViewById(R.id.delete_img).getVisibility());

		CancelBookingTest.shownButton(unpaid.findViewById(R.id.listview), R.id.go_pay_tv).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Peeking leaves the for-result request queued, so ScreenSteps.pay can still consume it.
		waitFor(() -> shadowOf(unpaid).peekNextStartedActivityForResult() != null);
		ScreenSteps.pay(unpaid);
		// Paying starts no further screen from the detail.
		assertNull(shadowOf(unpaid).peekNextStartedActivity());
		// Charges are matched on order_no, which carries the same "SN" prefix as the list.
		assertTrue(server.getRecords("charges").stream().anyMatch(c -> ("SN" + id).equals(c.get("order_no").getAsString())));
	}

	/** The detail screen as the order list opens it, once its track is shown. */
	public static OrderDetailActivity open(String bookingId, int status) {
		Intent intent = new Intent();
		intent.putExtra("bookingId", bookingId);
		intent.putExtra("bookingStatus", status);
		OrderDetailActivity detail = launch(OrderDetailActivity.class, intent);
		ListView track = detail.findViewById(R.id.listview);
		// At least one track row means the detail reply has arrived and been drawn before callers
		// read the screen.
		waitFor(() -> track.getChildCount() > 0);
		return detail;
	}

	/** The server's track of the booking, as the detail screen asks for it (a refusal once it is gone). */
	static OrderDetailList track(String bookingId) {
		// Same single-slot pattern as book. An error reply still fills the slot, which is what
		// makes the check on 141 possible.
		OrderDetailList[] reply = new OrderDetailList[1];
		GuanaiApi.getOrderDetail(bookingId, new ApiCallback<OrderDetailList>() {
			@Override
			public void onSuccess(int statusCode, OrderDetailList result) {
				reply[0] = result;
			}
		});
		waitFor(() -> reply[0] != null);
		return reply[0];
	}
}
