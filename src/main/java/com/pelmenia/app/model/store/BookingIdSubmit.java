/*
 * Envelope plus amount as BigDecimal, which keeps the exact decimal value; compare amounts with
 * compareTo, since equals also checks scale.
 */
package com.pelmenia.app.model.store;

import com.pelmenia.app.model.BizResult;
import java.math.BigDecimal;

/**
 * The booking made by a submit, and the amount left to pay.
 */
public class BookingIdSubmit extends BizResult {

	private BigDecimal amount;
	private String bookingId;

	public BigDecimal getAmount() {
		return amount;
	}

	public String getBookingId() {
		return bookingId;
	}
}
