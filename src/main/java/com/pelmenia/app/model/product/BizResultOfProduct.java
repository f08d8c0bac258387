/*
 * Carries a list of Product entries as the payload of a BizMessage reply, with the success flag,
 * code and message taken from the parent.
 */
package com.pelmenia.app.model.product;

import com.pelmenia.app.model.BizMessage;

import java.util.List;

public class BizResultOfProduct extends BizMessage{

	private List<Product> returnObject;

	public List<Product> getReturnObject() {
		return returnObject;
	}

	public void setReturnObject(List<Product> returnObject) {
		this.returnObject = returnObject;
	}

	@Override
	public String toString() {
		return "BizResultOfProduct [returnObject=" + returnObject
				+ ", isSuccessful=" + IsSuccessful + ", code=" + Code
				+ ", message=" + Message + "]";
	}
	
	
}
