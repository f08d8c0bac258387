/*
 * Buys a physical checkup card through the buy form that openBuyInfo reaches from the card intro.
 * openBuyInfo first adds a delivery address and waits until the form holds one. The tests check
 * that a new user's own promo code lowers the total for two cards, that a ticked balance is taken
 * off the 269 price, and that a foreign code and a zero quantity are refused. On success the form
 * finishes and passes the amount and an order id to PhysicalGoodsPaymentActivity.
 */
package com.pelmenia.app.module.physicalcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.pelmenia.app.GuanaiApp;
import com.pelmenia.app.JobTest;
import com.pelmenia.app.R;
import com.pelmenia.app.module.ScreenSteps;
import com.pelmenia.app.module.physicalgoods.PhysicalGoodsPaymentActivity;
import com.pelmenia.app.util.CommonUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

/** Learn about and buy a physical checkup card. */
public class BuyCheckupCardTest extends JobTest {

	@Test
	public void aNewUsersOwnPromoCodeLowersTheTotalOfTwoCardsSentToPayment() {
		// A new user each run, so the promo code read on 456 belongs to the user who redeems it.
		signUp(newPhone(), "secret1");
		PhysicalCardAreaBuyinfoActivity buy = openBuyInfo();
		// The count starts at one, since one tap of reduction_button on 491 reaches zero, so this
		// makes two cards: 2 × 269 = 538 before the code, and 518 after it.
		buy.findViewById(R.id.add_button).performClick();
		((TextView) buy.findViewById(R.id.ed_input_promoCode_number)).setText(GuanaiApp.getInstance().getUser2().getPromoCode());
		buy.findViewById(R.id.tv_promoCode_confirm).performClick();
		// promoAvailable becomes positive only once the server accepts the code.
		waitFor(() -> buy.promoAvailable.signum() > 0);
		assertEquals("￥" + CommonUtils.formatNumber(new BigDecimal("518")), ((TextView) buy.findViewById(R.id.actual_amount)).getText().toString());
		buy.findViewById(R.id.pay_button).performClick();
		waitFor(buy::isFinishing);
		Intent payment = shadowOf(buy).getNextStartedActivity();
		assertEquals(PhysicalGoodsPaymentActivity.class.getName(), payment.getComponent().getClassName());
		// compareTo ignores scale, so "518" and "518.00" are equal.
		assertEquals(0, new BigDecimal("518").compareTo(new BigDecimal(payment.getStringExtra("AmountOfPayment"))));
		assertNotNull(payment.getStringExtra("OrderId"));
	}

	@Test
	public void theTickedBalancePaysPartOfTheCard() {
		signIn();
		PhysicalCardAreaBuyinfoActivity buy = openBuyInfo();
		// the balance others' orders may have used up
		TextView balanceShown = buy.findViewById(R.id.my_balanceamount);
		// The balance is read only after it is shown, because the field is set from a reply.
		waitFor(() -> balanceShown.getText().toString().startsWith("￥"));
		BigDecimal balance = buy.balanceAvailable;
		((CheckBox) buy.findViewById(R.id.checkbox)).setChecked(true);
		buy.findViewById(R.id.pay_button).performClick();
		waitFor(buy::isFinishing);
		Intent payment = shadowOf(buy).getNextStartedActivity();
		// One card at 269 less the ticked balance. For example, a balance of 100 gives 169.
		assertEquals(0, new BigDecimal("269").subtract(balance).compareTo(new BigDecimal(payment.getStringExtra("AmountOfPayment"))));
	}

	@Test
	public void anotherUsersPromoCodeAndNoCardsAreRefused() {
		signIn();
		PhysicalCardAreaBuyinfoActivity buy = openBuyInfo();
		((TextView) buy.findViewById(R.id.ed_input_promoCode_number)).setText("WELCOME5");
		buy.findViewById(R.id.tv_promoCode_confirm).performClick();
		waitFor(() -> "优惠码无效".equals(ShadowToast.getTextOfLatestToast()));
		// A refused code leaves the discount at zero.
		assertEquals(0, buy.promoAvailable.signum());
		buy.findViewById(R.id.reduction_button).performClick();
		buy.findViewById(R.id.pay_button).performClick();
		// A zero quantity is refused before anything is sent, so there is no wait and the form
		// stays open.
		assertEquals("购买数量不能为0", ShadowToast.getTextOfLatestToast());
		assertTrue(!buy.isFinishing());
	}

	/** With a delivery address for the signed-in user: card intro → buy → the card list → 体检卡标准版（实体卡） → buy → the buy form. */
	private static PhysicalCardAreaBuyinfoActivity openBuyInfo() {
		EnterDeliveryInfoTest.addAddress("王芳");
		Activity intro = launch(PhysicalCardIntoduceAcitivity.class, new Intent());
		intro.findViewById(R.id.buy_now).performClick();
		Activity cards = follow(intro);
		ListView list = cards.findViewById(R.id.listview_cardtype);
		waitFor(() -> texts(list).contains("体检卡标准版（实体卡）"));
		// Every row showing the card's name is tapped, and only after the list has loaded that
		// name.
		for (int i = 0; i < list.getChildCount(); i++) {
			if (texts(list.getChildAt(i)).contains("体检卡标准版（实体卡）")) {
				ScreenSteps.tapRow(list, i);
			}
		}
		Activity card = follow(cards);
		card.findViewById(R.id.tv_booking).performClick();
		PhysicalCardAreaBuyinfoActivity buy = (PhysicalCardAreaBuyinfoActivity) follow(card);
		// address is set once the form has loaded the address added on 499.
		waitFor(() -> buy.address != null);
		return buy;
	}
}
