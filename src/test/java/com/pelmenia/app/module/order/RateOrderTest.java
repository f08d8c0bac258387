package com.pelmenia.app.module.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;

import com.google.gson.JsonObject;
import com.pelmenia.app.JobTest;
import com.pelmenia.app.R;
import com.pelmenia.app.module.ScreenSteps;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Rate an order. */
public class RateOrderTest extends JobTest {

	@Test
	public void noTagIsRefusedAndATagOfEitherKindRatesTheFinishedBookingWhichTheServerKeeps() {
		signIn();
		// the seeded booking's day has passed: it is finished and the detail offers rating on its served row
		OrderDetailActivity detail = OrderDetailTest.open("80001", 1);
		CancelBookingTest.shownButton(detail.findViewById(R.id.listview), R.id.go_appraise_tv).performClick();
		EmptyActivity rating = (EmptyActivity) follow(detail);
		waitFor(() -> find(rating.findViewById(R.id.viewpager_appraise), CheckBox.class) != null);

		rating.findViewById(R.id.submit_tv).performClick();
		assertEquals("评价标签不能为空喔", ShadowToast.getTextOfLatestToast());
		assertFalse(rating.isFinishing());

		View page = rating.findViewById(R.id.viewpager_appraise);
		assertEquals("热情", find(page, CheckBox.class).getText().toString());
		find(page, CheckBox.class).performClick(); // ticked, then dropped by switching to bad
		((RadioButton) page.findViewById(R.id.bad)).performClick();
		idle(100);
		CheckBox tag = find(page, CheckBox.class);
		assertEquals("专业", tag.getText().toString());
		tag.performClick();
		// the window is resized: the grid binds its rows again and the tag stays ticked
		ScreenSteps.resizeGridOf(tag);
		assertTrue(find(page, CheckBox.class).isChecked());
		rating.findViewById(R.id.submit_tv).performClick();
		waitFor(rating::isFinishing);
		assertEquals("评价已完成", ShadowToast.getTextOfLatestToast());
		List<JsonObject> kept = server.getRecords("assessments");
		assertEquals(1, kept.size());
		assertEquals("80001", kept.get(0).get("bookingId").getAsString());
		assertEquals("6001", kept.get(0).get("tagIds").getAsString());

		// a second rating of the same booking is refused: the screen says so and stays open
		EmptyActivity again = launch(EmptyActivity.class, new Intent().putExtra("bookingId", "80001"));
		waitFor(() -> find(again.findViewById(R.id.viewpager_appraise), CheckBox.class) != null);
		find(again.findViewById(R.id.viewpager_appraise), CheckBox.class).performClick();
		again.findViewById(R.id.submit_tv).performClick();
		waitFor(() -> "该订单暂不能评价".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(again.isFinishing());
		assertEquals(1, server.getRecords("assessments").size());
	}
}
