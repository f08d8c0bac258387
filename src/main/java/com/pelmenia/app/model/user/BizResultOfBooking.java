/*
 * Wraps a booking reply, pairing the inherited IsSuccessful, Code and Message status fields with a
 * single boolean return object.
 */
package com.pelmenia.app.model.user;

import com.pelmenia.app.model.BizMessage;

/**
 * 预约并获取返回信息
 */
public class BizResultOfBooking extends BizMessage {
	/**
	 * Defaults to false until set, so a reply whose payload was never filled reads as a negative
	 * outcome.
	 */
	private boolean returnObject;

	public boolean isReturnObject() {
		return returnObject;
	}

	public void setReturnObject(boolean returnObject) {
		this.returnObject = returnObject;
	}

	@Override
	public String toString() {
		return "BizResultOfBooking [returnObject=" + returnObject
				+ ", isSuccessful=" + IsSuccessful + ", code=" + Code
				+ ", message=" + Message + "]";
	}

}
