/*
 * Lists the two payment channels with the lowercase code each one carries.
 */
package com.pelmenia.app.model.payment;

public enum PaymentChannel {
	Alipay("alipay")
	,Wx("wx")
	;
	
	private String val;

	private PaymentChannel(String val) {
		this.val = val;
	}

	public String getVal() {
		return val;
	}
}
