/*
 * Envelope plus one nested BookingDetail, which stays null until filled.
 */
package com.pelmenia.app.model.user;

import com.pelmenia.app.model.BizResult;

/**
 * Detail of one booking.
 */
public class BizresultOfBookingDetail extends BizResult {

	private BookingDetail bookingDetail;

	public BookingDetail getBookingDetail() {
		return bookingDetail;
	}
}
