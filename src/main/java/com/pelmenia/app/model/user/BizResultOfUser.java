/*
 * Wraps a user details reply, pairing the inherited IsSuccessful, Code and Message status fields
 * with one User object.
 */
package com.pelmenia.app.model.user;

import com.pelmenia.app.model.BizMessage;

/**
 * 用户详细信息
 * 
 */
public class BizResultOfUser extends BizMessage {
	private User returnObject;

	public User getReturnObject() {
		return returnObject;
	}

	public void setReturnObject(User returnObject) {
		this.returnObject = returnObject;
	}

	@Override
	public String toString() {
		// The User's own toString is nested here, so every profile field appears inline.
		return "BizResultOfUser [returnObject=" + returnObject
				+ ", isSuccessful=" + IsSuccessful + ", code=" + Code
				+ ", message=" + Message + "]";
	}

}
