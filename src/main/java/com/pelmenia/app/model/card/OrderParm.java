/*
 * Order request fields: user, four money amounts, address, promo code, invoice, product, quantity
 * and order type, every one a String. Unlike InvoiceParm, it does not implement Serializable.
 */
package com.pelmenia.app.model.card;

public class OrderParm {


	private String UserId;

	private String UserName;

	/**
	 * Amounts are strings, so a total of "100.00" and a payment of "80.00" cannot be compared or
	 * summed here without parsing, and no relation between the amount fields is enforced.
	 */
	private String TotalAmt;

	private String PaymentAmt;

	private String BanlanceChargeAmt;

	private String PromoCodeChargeAmt;

	/**
	 * AddressId and UserInvoiceId hold record ids as strings. Nothing here checks that they point
	 * to existing records.
	 */
	private String AddressId;

	private String PromoCode;

	private String UserInvoiceId;

	private String ProductId;

	/**
	 * Quantity is a string as well, and nothing keeps it numeric or positive.
	 */
	private String ProductQty;

	/** 订单类型 */
	private String OrderType;


	/**
	 * Setters store values unchanged; none of them trims, validates or rejects null.
	 */
	public String getUserId() {
		return UserId;
	}


	public void setUserId(String userId) {
		UserId = userId;
	}


	public String getUserName() {
		return UserName;
	}


	public void setUserName(String userName) {
		UserName = userName;
	}


	public String getTotalAmt() {
		return TotalAmt;
	}


	public void setTotalAmt(String totalAmt) {
		TotalAmt = totalAmt;
	}


	public String getPaymentAmt() {
		return PaymentAmt;
	}


	public void setPaymentAmt(String paymentAmt) {
		PaymentAmt = paymentAmt;
	}


	public String getBanlanceChargeAmt() {
		return BanlanceChargeAmt;
	}


	public void setBanlanceChargeAmt(String banlanceChargeAmt) {
		BanlanceChargeAmt = banlanceChargeAmt;
	}


	public String getPromoCodeChargeAmt() {
		return PromoCodeChargeAmt;
	}


	public void setPromoCodeChargeAmt(String promoCodeChargeAmt) {
		PromoCodeChargeAmt = promoCodeChargeAmt;
	}


	public String getAddressId() {
		return AddressId;
	}


	public void setAddressId(String addressId) {
		AddressId = addressId;
	}


	public String getPromoCode() {
		return PromoCode;
	}


	public void setPromoCode(String promoCode) {
		PromoCode = promoCode;
	}


	public String getUserInvoiceId() {
		return UserInvoiceId;
	}


	public void setUserInvoiceId(String userInvoiceId) {
		UserInvoiceId = userInvoiceId;
	}


	public String getProductId() {
		return ProductId;
	}


	public void setProductId(String productId) {
		ProductId = productId;
	}


	public String getProductQty() {
		return ProductQty;
	}


	public void setProductQty(String productQty) {
		ProductQty = productQty;
	}


	/**
	 * OrderType is printed last, following field declaration order even though its accessors sit
	 * below this method.
	 */
	@Override
	public String toString() {
		return "OrderParm{" +
			"UserId='" + UserId + '\'' +
			", UserName='" + UserName + '\'' +
			", TotalAmt='" + TotalAmt + '\'' +
			", PaymentAmt='" + PaymentAmt + '\'' +
			", BanlanceChargeAmt='" + BanlanceChargeAmt + '\'' +
			", PromoCodeChargeAmt='" + PromoCodeChargeAmt + '\'' +
			", AddressId='" + AddressId + '\'' +
			", PromoCode='" + PromoCode + '\'' +
			", UserInvoiceId='" + UserInvoiceId + '\'' +
			", ProductId='" + ProductId + '\'' +
			", ProductQty='" + ProductQty + '\'' +
			", OrderType='" + OrderType + '\'' +
			'}';
	}


	public String getOrderType() {
		return OrderType;
	}


	public void setOrderType(String orderType) {
		OrderType = orderType;
	}
}
