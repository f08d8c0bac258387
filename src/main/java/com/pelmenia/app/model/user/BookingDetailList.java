/*
 * Holds one booking row of the user's checkup list: product, card and booking ids plus status,
 * package name, store name and booking date, all kept as strings. It implements Serializable, and
 * UserHealthList keeps a list of these rows.
 */
package com.pelmenia.app.model.user;

import java.io.Serializable;

/**
 * 用户预约详情
 * 
 */
public class BookingDetailList implements Serializable {
//	产品id,会员卡id,预约id,预约状态，体检套餐名称，预约门店名，预约时间
	private String productId;
	private String cardId;
	private String bookingId;
	/**
	 * Status and date are plain strings, so no format or value range is enforced here and any
	 * parsing is left to callers.
	 */
	private String Status;
	private String Name;
	private String BookingStoreName;
	private String BookingDate;
	
	public String getProductId() {
		return productId;
	}
	public void setProductId(String productId) {
		this.productId = productId;
	}
	public String getCardId() {
		return cardId;
	}
	public void setCardId(String cardId) {
		this.cardId = cardId;
	}
	public String getBookingId() {
		return bookingId;
	}
	public void setBookingId(String bookingId) {
		this.bookingId = bookingId;
	}
	public String getStatus() {
		return Status;
	}
	public void setStatus(String status) {
		Status = status;
	}
	public String getName() {
		return Name;
	}
	public void setName(String name) {
		Name = name;
	}
	public String getBookingStoreName() {
		return BookingStoreName;
	}
	public void setBookingStoreName(String bookingStoreName) {
		BookingStoreName = bookingStoreName;
	}
	public String getBookingDate() {
		return BookingDate;
	}
	public void setBookingDate(String bookingDate) {
		BookingDate = bookingDate;
	}
	
	/**
	 * The no-argument constructor leaves every field null until the setters run.
	 */
	public BookingDetailList() {
		super();
	}
	@Override
	public String toString() {
		// Each value is wrapped in single quotes, so a null field prints as 'null'.
		return "BookingDetailList{" +
				"productId='" + productId + '\'' +
				", cardId='" + cardId + '\'' +
				", bookingId='" + bookingId + '\'' +
				", Status='" + Status + '\'' +
				", Name='" + Name + '\'' +
				", BookingStoreName='" + BookingStoreName + '\'' +
				", BookingDate='" + BookingDate + '\'' +
				'}';
	}
}
