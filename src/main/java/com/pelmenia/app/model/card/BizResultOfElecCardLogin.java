/*
 * Result envelope for an electronic-card login whose payload is an ElecCardLogin, which bundles
 * the booking person, the card and the delivery address. Each accessor override only calls
 * BizMessage, so behaviour matches the base class. Unlike BizReturnObject or InvoiceCode, toString
 * also prints the inherited flag, code and message.
 */
package com.pelmenia.app.model.card;

import com.pelmenia.app.model.BizMessage;

public class BizResultOfElecCardLogin extends BizMessage {

	private ElecCardLogin ReturnObject;


	@Override public boolean isSuccessful() {
		return super.isSuccessful();
	}


	@Override public void setIsSuccessful(boolean isSuccessful) {
		super.setIsSuccessful(isSuccessful);
	}


	@Override public String getCode() {
		return super.getCode();
	}


	@Override public void setCode(String code) {
		super.setCode(code);
	}


	@Override public String getMessage() {
		return super.getMessage();
	}


	@Override public void setMessage(String message) {
		super.setMessage(message);
	}


	public ElecCardLogin getReturnObject() {
		return ReturnObject;
	}


	public void setReturnObject(ElecCardLogin elecCardLogin) {
		ReturnObject = elecCardLogin;
	}


	@Override public String toString() {
		return "BizResultOfElecCardLogin{" +
			"IsSuccessful=" + IsSuccessful +
			", Code='" + Code + '\'' +
			", Message='" + Message + '\'' +
			", ReturnObject=" + ReturnObject +
			'}';
	}
}
