/*
 * Result envelope whose payload is a list of ProducteVersion. toString prints only that list and
 * leaves out the inherited success flag, code and message.
 */
package com.pelmenia.app.model.card;

import com.pelmenia.app.model.BizMessage;

import java.util.List;

public class BizResultofProducte extends BizMessage {


	private List<ProducteVersion> ReturnObject;


	public List<ProducteVersion> getReturnObject() {
		return ReturnObject;
	}


	public void setReturnObject(List<ProducteVersion> returnObject) {
		ReturnObject = returnObject;
	}


	@Override
	public String toString() {
		return "BizResultofProducte{" +
			"ReturnObject=" + ReturnObject +
			'}';
	}
}
