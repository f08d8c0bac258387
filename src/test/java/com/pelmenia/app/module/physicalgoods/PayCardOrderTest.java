/*
 * Pays an order of the physical card 112 through PhysicalGoodsPaymentActivity. openUnpaidOrder
 * places the order through the app's API and waits for its id. open then starts the payment screen
 * with a fixed product and amount. Each test taps pay, and ScreenSteps.pay feeds the payment
 * answer back. The answer set with PaymentActivity.setNextResult decides whether the paid screen,
 * the failure screen or nothing follows.
 */
package com.pelmenia.app.module.physicalgoods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.pelmenia.app.GuanaiApp;
import com.pelmenia.app.JobTest;
import com.pelmenia.app.R;
import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.api.GuanaiApi;
import com.pelmenia.app.model.card.InvoiceCode;
import com.pelmenia.app.model.card.OrderParm;
import com.pelmenia.app.model.product.Product;
import com.pelmenia.app.module.ScreenSteps;
import com.pingplusplus.android.PaymentActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

/** Pay a card or package order. */
public class PayCardOrderTest extends JobTest {

	@Test
	public void aPaidChargeLeadsToThePaidScreen() {
		PhysicalGoodsPaymentActivity paying = openUnpaidOrder();
		// Set before the tap so that the pending payment returns success.
		PaymentActivity.setNextResult("success");
		paying.findViewById(R.id.tv_pay).performClick();
		waitFor(() -> shadowOf(paying).peekNextStartedActivityForResult() != null);
		ScreenSteps.pay(paying);
		assertEquals(PhysicalGoodsPaySuccessActivity.class.getName(), shadowOf(paying).getNextStartedActivity().getComponent().getClassName());
		assertTrue(paying.isFinishing());
	}

	@Test
	public void anUnpaidAnswerStaysAFailedOneShowsTheFailureAndAnUnknownOrderIsRefused() {
		PhysicalGoodsPaymentActivity paying = openUnpaidOrder();
		// No result is set here, so the answer counts as unpaid: nothing starts and the screen
		// stays open for another try.
		paying.findViewById(R.id.tv_pay).performClick();
		waitFor(() -> shadowOf(paying).peekNextStartedActivityForResult() != null);
		ScreenSteps.pay(paying);
		assertNull(shadowOf(paying).peekNextStartedActivity());
		assertFalse(paying.isFinishing());

		// The same screen is reused, and a failed answer now opens the failure screen.
		PaymentActivity.setNextResult("fail");
		paying.findViewById(R.id.tv_pay).performClick();
		waitFor(() -> shadowOf(paying).peekNextStartedActivityForResult() != null);
		ScreenSteps.pay(paying);
		assertEquals(PhysicalGoodsPayFailureActivity.class.getName(), shadowOf(paying).getNextStartedActivity().getComponent().getClassName());

		// An id the server does not know is refused with a toast before any payment is started.
		PhysicalGoodsPaymentActivity unknown = open("no-such-order");
		unknown.findViewById(R.id.tv_pay).performClick();
		waitFor(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(shadowOf(unknown).peekNextStartedActivity());
	}

	/** An order of the physical card 112 placed through the app's API call, opened as the package and card bookings open it. */
	private static PhysicalGoodsPaymentActivity openUnpaidOrder() {
		signIn();
		OrderParm order = new OrderParm();
		order.setUserId(GuanaiApp.getInstance().getRelatedUserId());
		order.setProductId("112");
		order.setProductQty("1");
		// A one-element array lets the anonymous callback hand back the id, since captured locals
		// must be effectively final.
		String[] id = new String[1];
		GuanaiApi.createOrder(order, new ApiCallback<InvoiceCode>() {
			@Override
			public void onSuccess(int statusCode, InvoiceCode result) {
				id[0] = result.getReturnObject();
			}
		});
		// open needs the id, so the test waits until the callback has run.
		waitFor(() -> id[0] != null);
		return open(id[0]);
	}

	private static PhysicalGoodsPaymentActivity open(String orderId) {
		Product product = new Product();
		product.setName("体检卡标准版（实体卡）");
		product.setSalesPrice(new BigDecimal("269"));
		Intent intent = new Intent();
		intent.putExtra("Product", product);
		// The amount is passed as a string that matches the sales price set above.
		intent.putExtra("AmountOfPayment", "269");
		intent.putExtra("OrderId", orderId);
		return launch(PhysicalGoodsPaymentActivity.class, intent);
	}
}
