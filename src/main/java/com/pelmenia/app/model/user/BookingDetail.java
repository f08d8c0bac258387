/*
 * Getter-only booking record filled by deserialization. All four prices and bookingCount are
 * strings, so arithmetic on them needs parsing first; bookingContects holds Contact entries and is
 * null when not filled.
 */
package com.pelmenia.app.model.user;

import com.pelmenia.app.model.contact.Contact;
import java.util.List;

/**
 * A booking: product, store, date, prices and the persons booked.
 */
public class BookingDetail {

	private String productName;
	private String companyName;
	private String shopName;
	private String address;
	private String bookingDate;
	private String businessHours;
	private String orderSn;
	/**
	 * bookingCount is a string, not a number, even though it holds a count.
	 */
	private String bookingCount;
	/**
	 * The four prices are kept side by side; nothing here derives one from another.
	 */
	private String realPrice;
	private String cardPrice;
	private String discountedPrice;
	private String retailedPrice;
	private List<Contact> bookingContects;

	public String getProductName() {
		return productName;
	}

	public String getCompanyName() {
		return companyName;
	}

	public String getShopName() {
		return shopName;
	}

	public String getAddress() {
		return address;
	}

	public String getBookingDate() {
		return bookingDate;
	}

	public String getBusinessHours() {
		return businessHours;
	}

	public String getOrderSn() {
		return orderSn;
	}

	public String getBookingCount() {
		return bookingCount;
	}

	public String getRealPrice() {
		return realPrice;
	}

	public String getCardPrice() {
		return cardPrice;
	}

	public String getDiscountedPrice() {
		return discountedPrice;
	}

	public String getRetailedPrice() {
		return retailedPrice;
	}

	public List<Contact> getBookingContects() {
		return bookingContects;
	}
}
