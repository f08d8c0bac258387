/*
 * Carries a list of ProductGroup entries as the payload of a BizMessage reply, with the success
 * flag, code and message inherited from the parent.
 */
package com.pelmenia.app.model.product;

import com.pelmenia.app.model.BizMessage;

import java.util.List;

public class BizResultOfProductGroup extends BizMessage {

	private List<ProductGroup> returnObject;

	public List<ProductGroup> getReturnObject() {
		return returnObject;
	}

	public void setReturnObject(List<ProductGroup> returnObject) {
		this.returnObject = returnObject;
	}

	@Override
	public String toString() {
		return "BizResultOfProduct [returnObject=" + returnObject
				+ ", isSuccessful=" + IsSuccessful + ", code=" + Code
				+ ", message=" + Message + "]";
	}
	
	
}
