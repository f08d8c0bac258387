/*
 * Result envelope whose payload is a single string. toString prints only that string, not the
 * inherited success flag, code or message.
 */
package com.pelmenia.app.model.card;

import com.pelmenia.app.model.BizMessage;

public class InvoiceCode extends BizMessage {

	private String ReturnObject;


	public String getReturnObject() {
		return ReturnObject;
	}


	public void setReturnObject(String returnObject) {
		ReturnObject = returnObject;
	}


	@Override
	public String toString() {
		return "InvoiceCode{" +
			"ReturnObject='" + ReturnObject + '\'' +
			'}';
	}

}
