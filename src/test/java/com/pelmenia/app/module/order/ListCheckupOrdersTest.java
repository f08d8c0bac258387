/*
 * Places unpaid orders through GuanaiApi.createOrder, each waiting on its callback for the
 * returned id. The test then opens the orders tab through ListSpecialOrdersTest.ordersPage and
 * checks the listed row, paging and the empty state. The list sits behind a HeaderViewListAdapter,
 * so child 0 is a header and the wrapped adapter's count gives the real row count.
 */
package com.pelmenia.app.module.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.pelmenia.app.GuanaiApp;
import com.pelmenia.app.JobTest;
import com.pelmenia.app.R;
import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.api.GuanaiApi;
import com.pelmenia.app.model.card.InvoiceCode;
import com.pelmenia.app.model.card.OrderParm;
import com.pelmenia.app.module.physicalgoods.PhysicalGoodsPaymentActivity;

import org.junit.Test;


/** List the checkup and card orders; pay an unpaid one. */
public class ListCheckupOrdersTest extends JobTest {

	@Test
	public void anUnpaidOrderIsListedAndItsPayButtonOpensThePaymentScreen() {
		signIn();
		String id = order("2");

		Activity main = startApp(true);
		ListView list = ListSpecialOrdersTest.ordersPage(main, 1);
		// The new order is expected as the first row after the header, child 1.
		waitFor(() -> list.getChildCount() > 1 && texts(list.getChildAt(1)).contains(id));
		View row = list.getChildAt(1);
		// The row's texts are the failure message, and both the row and the payment screen must
		// show the same amount.
		assertTrue(texts(row).toString(), texts(row).contains("538"));
		row.findViewById(R.id.at_once_pay_tv).performClick();
		PhysicalGoodsPaymentActivity paying = (PhysicalGoodsPaymentActivity) follow(main);
		assertEquals(id, paying.getIntent().getStringExtra("OrderId"));
		assertTrue(texts(paying.getWindow().getDecorView()).contains("￥538"));
	}

	@Test
	public void aFullPageOfTwentyLoadsTheNextOnScrollingToTheEnd() {
		signIn();
		for (int i = 0; i < 21; i++) {
			order("1");
		}
		ListView list = ListSpecialOrdersTest.ordersPage(startApp(true), 1);
		// A count above 2 means more than the header and one row, so the first page has loaded.
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 2);
		// Twenty-one orders exceed one page, so the first load stops at twenty.
		assertEquals(20, ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount());
		ListSpecialOrdersTest.scrollToTheEnd(list);
		// Scrolling to the end must load the next page, raising the count above twenty.
		waitFor(() -> ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount() > 20);
	}

	@Test
	public void aNewUserSeesTheNoOrdersNoteOnBothTabs() {
		signUp(newPhone(), "secret1");

		Activity main = startApp(true);
		for (int page = 0; page < 2; page++) {
			View shown = (View) ListSpecialOrdersTest.ordersPage(main, page).getParent();
			// On both pages of a new account, the note is shown and the list view is gone.
			waitFor(() -> shown.findViewById(R.id.remind_tv).getVisibility() == View.VISIBLE);
			assertEquals(View.GONE, shown.findViewById(R.id.order_list).getVisibility());
		}
		GuanaiApp.logout();
	}

	/** An unpaid order of that many physical cards 112, placed through the app's API call; its id. */
	private static String order(String quantity) {
		// The order is for the related user's id with product "112" and the given quantity, and
		// the id comes back in the callback's return object.
		OrderParm order = new OrderParm();
		order.setUserId(GuanaiApp.getInstance().getRelatedUserId());
		order.setProductId("112");
		order.setProductQty(quantity);
		String[] id = new String[1];
		GuanaiApi.createOrder(order, new ApiCallback<InvoiceCode>() {
			@Override
			public void onSuccess(int statusCode, InvoiceCode result) {
				id[0] = result.getReturnObject();
			}
		});
		// Only onSuccess fills the id, so the wait ends on a successful reply.
		waitFor(() -> id[0] != null);
		return id[0];
	}
}
