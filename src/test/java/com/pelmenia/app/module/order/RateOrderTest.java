package com.pelmenia.app.module.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;

import com.pelmenia.app.JobTest;
import com.pelmenia.app.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Job 34: rate an order. */
public class RateOrderTest extends JobTest {

	@Test
	public void noTagIsRefusedAndATagOfEitherKindRatesTheServedBooking() {
		signIn();
		Intent intent = new Intent();
		intent.putExtra("bookingId", "80001");
		EmptyActivity rating = launch(EmptyActivity.class, intent);
		waitFor(() -> find(rating.findViewById(R.id.viewpager_appraise), CheckBox.class) != null);

		rating.findViewById(R.id.submit_tv).performClick();
		assertEquals("评价标签不能为空喔", ShadowToast.getTextOfLatestToast());
		assertFalse(rating.isFinishing());

		View page = rating.findViewById(R.id.viewpager_appraise);
		assertEquals("热情", find(page, CheckBox.class).getText().toString());
		((RadioButton) page.findViewById(R.id.bad)).performClick();
		idle(100);
		CheckBox tag = find(page, CheckBox.class);
		assertEquals("专业", tag.getText().toString());
		tag.performClick();
		rating.findViewById(R.id.submit_tv).performClick();
		waitFor(rating::isFinishing);
		assertEquals("评价已完成", ShadowToast.getTextOfLatestToast());
		assertEquals(11, OrderDetailTest.track("80001").getTrackList().get(0).getStatus());

		// The detail screen offers rating on the served row once a later step stands above it.
		OrderDetailActivity detail = OrderDetailTest.open("80001", 11);
		CancelBookingTest.shownButton(detail.findViewById(R.id.listview), R.id.go_appraise_tv).performClick();
		assertEquals("80001", ((EmptyActivity) follow(detail)).getIntent().getStringExtra("bookingId"));
	}
}
