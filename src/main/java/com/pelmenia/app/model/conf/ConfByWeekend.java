/*
 * Adds one flag to the BizResult envelope; booking is false until set.
 */
package com.pelmenia.app.model.conf;

import com.pelmenia.app.model.BizResult;

/**
 * Whether bookings may fall on weekends.
 */
public class ConfByWeekend extends BizResult {

	private boolean booking;

	public boolean isBooking() {
		return booking;
	}
}
