/*
 * Extends the BizResult envelope with one order's data, its track as OrderDetail steps and its
 * booked persons as AppointmentPerson entries; every field is getter-only, so deserialization
 * fills them.
 */
package com.pelmenia.app.model.order;

import com.pelmenia.app.model.BizResult;
import com.pelmenia.app.model.store.AppointmentPerson;
import java.util.List;

/**
 * Detail of an order: its track and the persons booked.
 */
public class OrderDetailList extends BizResult {

	private List<OrderDetail> trackList;
	private List<AppointmentPerson> bookingUsers;
	private String productName;
	private String orderSn;
	private String shopName;
	private String shopAddress;
	/**
	 * price is a string, unlike the BigDecimal amount in BookingIdSubmit, so arithmetic needs
	 * parsing first.
	 */
	private String price;

	public List<OrderDetail> getTrackList() {
		return trackList;
	}

	public List<AppointmentPerson> getBookingUsers() {
		return bookingUsers;
	}

	public String getProductName() {
		return productName;
	}

	public String getOrderSn() {
		return orderSn;
	}

	public String getShopName() {
		return shopName;
	}

	public String getShopAddress() {
		return shopAddress;
	}

	public String getPrice() {
		return price;
	}
}
