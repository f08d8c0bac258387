/*
 * Mutable request body for a booking order. The caller fills the top-level fields through setters,
 * builds one BookingsParam per person and hands the list to setBookingsParams; each getter returns
 * its value as set, and nothing is validated or derived. All amounts and the quantity are strings,
 * and no relation among totalAmt, paymentAmt, banlanceChargeAmt and promoCodeChargeAmt is enforced
 * here.
 */
package com.pelmenia.app.model.user;

import java.util.List;

/**
 * An order of physical goods with the persons booked (GuanaiApi.submitBookingOrder).
 */
public class BookingForm {

	private String orderType;
	private String userId;
	private String userName;
	private String orderPaymentMethod;
	private String productId;
	/**
	 * productQty is a string; no numeric check is done on it.
	 */
	private String productQty;
	/**
	 * None of these four amounts is computed from the others, so the caller must set each one to
	 * match the rest.
	 */
	private String totalAmt;
	private String paymentAmt;
	private String banlanceChargeAmt;
	private String promoCodeChargeAmt;
	private String productType;
	private String remark;
	/**
	 * promoCode and promoCodeChargeAmt are set separately; setting one leaves the other untouched.
	 */
	private String promoCode;
	/**
	 * contactName and contactPhoneNum belong to the order as a whole and are separate from the
	 * per-person names and numbers in BookingsParam.
	 */
	private String contactName;
	private String contactPhoneNum;
	private String userInvoiceId;
	private String contactId;
	/**
	 * Null until setBookingsParams is called; the list is stored by reference, not copied, so
	 * later changes to it show in the form.
	 */
	private List<BookingForm.BookingsParam> bookingsParams;

	public String getOrderType() {
		return orderType;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getOrderPaymentMethod() {
		return orderPaymentMethod;
	}

	public void setOrderPaymentMethod(String orderPaymentMethod) {
		this.orderPaymentMethod = orderPaymentMethod;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getProductQty() {
		return productQty;
	}

	public void setProductQty(String productQty) {
		this.productQty = productQty;
	}

	public String getTotalAmt() {
		return totalAmt;
	}

	public void setTotalAmt(String totalAmt) {
		this.totalAmt = totalAmt;
	}

	public String getPaymentAmt() {
		return paymentAmt;
	}

	public void setPaymentAmt(String paymentAmt) {
		this.paymentAmt = paymentAmt;
	}

	public String getBanlanceChargeAmt() {
		return banlanceChargeAmt;
	}

	public void setBanlanceChargeAmt(String banlanceChargeAmt) {
		this.banlanceChargeAmt = banlanceChargeAmt;
	}

	public String getPromoCodeChargeAmt() {
		return promoCodeChargeAmt;
	}

	public void setPromoCodeChargeAmt(String promoCodeChargeAmt) {
		this.promoCodeChargeAmt = promoCodeChargeAmt;
	}

	public String getProductType() {
		return productType;
	}

	public void setProductType(String productType) {
		this.productType = productType;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getPromoCode() {
		return promoCode;
	}

	public void setPromoCode(String promoCode) {
		this.promoCode = promoCode;
	}

	public String getContactName() {
		return contactName;
	}

	public void setContactName(String contactName) {
		this.contactName = contactName;
	}

	public String getContactPhoneNum() {
		return contactPhoneNum;
	}

	public void setContactPhoneNum(String contactPhoneNum) {
		this.contactPhoneNum = contactPhoneNum;
	}

	public String getUserInvoiceId() {
		return userInvoiceId;
	}

	public void setUserInvoiceId(String userInvoiceId) {
		this.userInvoiceId = userInvoiceId;
	}

	public String getContactId() {
		return contactId;
	}

	public void setContactId(String contactId) {
		this.contactId = contactId;
	}

	public List<BookingForm.BookingsParam> getBookingsParams() {
		return bookingsParams;
	}

	/**
	 * Replaces the whole list; passing null clears it.
	 */
	public void setBookingsParams(List<BookingForm.BookingsParam> bookingsParams) {
		this.bookingsParams = bookingsParams;
	}

	/**
	 * One person of the booking; sent as JSON under "BookingsParam", named as the form fields.
	 */
	public class BookingsParam {

		/**
		 * BookingsParam is a non-static inner class, so each one is created as form.new
		 * BookingsParam() and keeps a reference to its enclosing BookingForm. It has setters but
		 * no getters, so its values can be read back only through reflection-based serialization.
		 */
		private String UserName;
		private String PhoneNumber;
		private String Gender;
		private String Married;
		/**
		 * setIdType and setIdNumber write IDType and IDNumber; the setter names differ in case
		 * from the fields.
		 */
		private String IDType;
		private String IDNumber;
		/**
		 * Birthday, like every field here, is a plain string with no format check.
		 */
		private String Birthday;
		/**
		 * BookingStoreDate and BookingStoreId are set per person, so persons in one form may book
		 * different stores or days.
		 */
		private String BookingStoreDate;
		private String BookingStoreId;
		/**
		 * The three report fields are set independently of each other and of the contact fields on
		 * the outer form.
		 */
		private String ReportReceiver;
		private String ReportReceiveAddr;
		private String ReportReceiverPhoneNumber;

		/**
		 * Each setter stores its argument unchanged; the parameter is lowercase while the field is
		 * capitalized, so the plain assignment needs no this.
		 */
		public void setUserName(String userName) {
			UserName = userName;
		}

		public void setPhoneNumber(String phoneNumber) {
			PhoneNumber = phoneNumber;
		}

		public void setGender(String gender) {
			Gender = gender;
		}

		public void setMarried(String married) {
			Married = married;
		}

		public void setIdType(String idType) {
			IDType = idType;
		}

		public void setIdNumber(String idNumber) {
			IDNumber = idNumber;
		}

		public void setBirthday(String birthday) {
			Birthday = birthday;
		}

		public void setBookingStoreDate(String bookingStoreDate) {
			BookingStoreDate = bookingStoreDate;
		}

		public void setBookingStoreId(String bookingStoreId) {
			BookingStoreId = bookingStoreId;
		}

		public void setReportReceiver(String reportReceiver) {
			ReportReceiver = reportReceiver;
		}

		public void setReportReceiveAddr(String reportReceiveAddr) {
			ReportReceiveAddr = reportReceiveAddr;
		}

		public void setReportReceiverPhoneNumber(String reportReceiverPhoneNumber) {
			ReportReceiverPhoneNumber = reportReceiverPhoneNumber;
		}
	}
}
