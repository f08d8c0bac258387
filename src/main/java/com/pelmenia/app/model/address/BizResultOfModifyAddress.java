/*
 * Result envelope for an address change, carrying a boolean payload next to the inherited success
 * flag. toString prints the payload, the flag, the code and the message.
 */
package com.pelmenia.app.model.address;

import com.pelmenia.app.model.BizMessage;

public class BizResultOfModifyAddress extends BizMessage {

	private boolean ReturnObject;


	public boolean getReturnObject() {
		return ReturnObject;
	}


	public void setReturnObject(boolean addAddressResult) {
		this.ReturnObject = addAddressResult;
	}


	@Override
	public String toString() {
		return "BizResultOfModifyAddress [returnObject=" + ReturnObject + ", isSuccessful=" + IsSuccessful + ", code="
				+ Code + ", message=" + Message + "]";
	}

}
