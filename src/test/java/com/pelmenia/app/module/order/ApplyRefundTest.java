/*
 * Opens the refund screen with an empty intent and checks that its header's left button finishes
 * it.
 */
package com.pelmenia.app.module.order;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.pelmenia.app.JobTest;
import com.pelmenia.app.R;

import org.junit.Test;

/** Apply for a refund (a static screen nothing opens; only as far as it opens). */
public class ApplyRefundTest extends JobTest {

	@Test
	public void theScreenOpensAndItsBackButtonClosesIt() {
		// No sign-in is needed, since only opening and closing are checked.
		ApplyRefundActivity refund = launch(ApplyRefundActivity.class, new Intent());
		refund.findViewById(R.id.base_header_left).performClick();
		assertTrue(refund.isFinishing());
	}
}
