/*
 * Carries a promo code with its owner's user id, a balance and a promo amount. Both money values
 * use BigDecimal, so decimal amounts keep exact digits, and BizResultOfPromoCode returns this
 * bean.
 */
package com.pelmenia.app.model.user;

import java.math.BigDecimal;

/**
 * 优惠码信息
 * 
 */
public class PromoCodeBean {
	/**
	 * Both amounts stay null until set, and toString prints them in BigDecimal's own text form.
	 */
	private BigDecimal Balance;
	private BigDecimal PromoAmt;
	private String PromoCode;
	private String User_Id;
	public BigDecimal getBalance() {
		return Balance;
	}
	public void setBalance(BigDecimal balance) {
		Balance = balance;
	}
	public BigDecimal getPromoAmt() {
		return PromoAmt;
	}
	public void setPromoAmt(BigDecimal promoAmt) {
		PromoAmt = promoAmt;
	}
	public String getPromoCode() {
		return PromoCode;
	}
	public void setPromoCode(String promoCode) {
		PromoCode = promoCode;
	}
	public String getUser_Id() {
		return User_Id;
	}
	public void setUser_Id(String user_id) {
		User_Id = user_id;
	}
	
	@Override
	public String toString() {
		return "PromoCodeBean {Balance=" + Balance + ", PromoAmt="
				+ PromoAmt + ", PromoCode=" + PromoCode + ", User_Id="
				+ User_Id + "}";
	};

}
