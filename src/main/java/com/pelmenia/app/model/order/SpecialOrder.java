/*
 * Getter-only record filled by deserialization. bookingStatus is an int whose values are not named
 * here, and amount and both dates are strings, so no parsing happens in this class.
 */
package com.pelmenia.app.model.order;

/**
 * A booking in the list of special orders.
 */
public class SpecialOrder {

	private String productName;
	private String companyName;
	private String shopAddress;
	private String orderSn;
	private String bookingDate;
	private String confirmedDate;
	private int bookingStatus;
	private String amount;
	/**
	 * bookingId is a string here, as in BookingIdSubmit.
	 */
	private String bookingId;

	public String getProductName() {
		return productName;
	}

	public String getCompanyName() {
		return companyName;
	}

	public String getShopAddress() {
		return shopAddress;
	}

	public String getOrderSn() {
		return orderSn;
	}

	public String getBookingDate() {
		return bookingDate;
	}

	public String getConfirmedDate() {
		return confirmedDate;
	}

	public int getBookingStatus() {
		return bookingStatus;
	}

	public String getAmount() {
		return amount;
	}

	public String getBookingId() {
		return bookingId;
	}
}
