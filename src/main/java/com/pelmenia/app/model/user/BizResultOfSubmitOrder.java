/*
 * Wraps an order submission reply whose payload is a single string, alongside the inherited
 * IsSuccessful, Code and Message status fields.
 */
package com.pelmenia.app.model.user;

import com.pelmenia.app.model.BizMessage;

/**
 * 预约并获取返回信息
 * 
 */
public class BizResultOfSubmitOrder extends BizMessage {
	/**
	 * Null until set, in which case toString prints the text null in its place.
	 */
	private String ReturnObject;

	public String getReturnObject() {
		return ReturnObject;
	}

	public void setReturnObject(String returnObject) {
		this.ReturnObject = returnObject;
	}

	@Override
	public String toString() {
		return "BizResultOfBooking [returnObject=" + ReturnObject
				+ ", isSuccessful=" + IsSuccessful + ", code=" + Code
				+ ", message=" + Message + "]";
	}

}
