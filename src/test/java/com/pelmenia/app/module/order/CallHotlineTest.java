/*
 * Signs in, switches the main screen to the orders tab and presses its header icon, expecting a
 * dial intent for the hotline number.
 */
package com.pelmenia.app.module.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.pelmenia.app.JobTest;
import com.pelmenia.app.R;

import org.junit.Test;

/** Call the hotline from the orders tab. */
public class CallHotlineTest extends JobTest {

	@Test
	public void ordersHeaderIconOpensTheDialerWithTheHotline() {
		signIn();
		Activity main = startApp(true);
		((ViewGroup) main.findViewById(R.id.tab_widget)).getChildAt(1).performClick();
		idle(100);
		// The lookup is scoped to center_layout, so the header button found is the one inside it.
		main.findViewById(R.id.center_layout).findViewById(R.id.base_header_right).performClick();
		Intent dial = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:4000000000", dial.getDataString());
	}
}
