/*
 * Wraps a promo code reply, pairing the inherited status fields with one PromoCodeBean that stays
 * null until set.
 */
package com.pelmenia.app.model.user;

import com.pelmenia.app.model.BizMessage;

/**
 * 获取优惠码信息
 * 
 */
public class BizResultOfPromoCode extends BizMessage {
	private PromoCodeBean ReturnObject;

	public PromoCodeBean getReturnObject() {
		return ReturnObject;
	}
	
	public void setReturnObject(PromoCodeBean returnObject) {
		ReturnObject = returnObject;
	}
	
	@Override
	public String toString() {
		// The bean's own toString is nested here, so its balance, amount, code and user id appear
		// inline.
		return "BizResultOfPromoCode [ReturnObject=" + ReturnObject + ", isSuccessful=" + IsSuccessful
				+ ", code=" + Code + ", message=" + Message + "]";
	}


}
