/*
 * Carries the fields of an electronic-card booking as a plain serializable bean. Each setter
 * stores its value unchanged and each getter returns it, with no checks or conversion. Until set,
 * the Long fields read null and the int fields read 0. The dates and phones are kept as free text,
 * so any format check has to happen before a value is set or after it is read.
 */
package com.pelmenia.app.model.user;

import java.io.Serializable;

/**
 * A booking made with an electronic card (GuanaiApi.submitEcardBooking).
 */
public class RequestBooking implements Serializable {

	/**
	 * Boxed, so an unset card id stays null rather than 0 and can be told apart from a real one.
	 */
	private Long cardId;
	private String bookingStoreDate;
	private Long bookingStoreId;
	/**
	 * gender, idType and married are plain ints, so an unset value reads 0, the same as an
	 * explicit 0.
	 */
	private int gender;
	private String idNumber;
	private int idType;
	private int married;
	private String phone;
	private String reportReceiver;
	private String reportReceiverAddress;
	private String reportReceiverPhone;
	private String birthday;
	private String userName;

	public Long getCardId() {
		return cardId;
	}

	public void setCardId(Long cardId) {
		this.cardId = cardId;
	}

	public String getBookingStoreDate() {
		return bookingStoreDate;
	}

	public void setBookingStoreDate(String bookingStoreDate) {
		this.bookingStoreDate = bookingStoreDate;
	}

	public Long getBookingStoreId() {
		return bookingStoreId;
	}

	public void setBookingStoreId(Long bookingStoreId) {
		this.bookingStoreId = bookingStoreId;
	}

	public int getGender() {
		return gender;
	}

	public void setGender(int gender) {
		this.gender = gender;
	}

	public String getIdNumber() {
		return idNumber;
	}

	public void setIdNumber(String idNumber) {
		this.idNumber = idNumber;
	}

	public int getIdType() {
		return idType;
	}

	public void setIdType(int idType) {
		this.idType = idType;
	}

	public int getMarried() {
		return married;
	}

	public void setMarried(int married) {
		this.married = married;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getReportReceiver() {
		return reportReceiver;
	}

	public void setReportReceiver(String reportReceiver) {
		this.reportReceiver = reportReceiver;
	}

	public String getReportReceiverAddress() {
		return reportReceiverAddress;
	}

	public void setReportReceiverAddress(String reportReceiverAddress) {
		this.reportReceiverAddress = reportReceiverAddress;
	}

	public String getReportReceiverPhone() {
		return reportReceiverPhone;
	}

	public void setReportReceiverPhone(String reportReceiverPhone) {
		this.reportReceiverPhone = reportReceiverPhone;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
}
