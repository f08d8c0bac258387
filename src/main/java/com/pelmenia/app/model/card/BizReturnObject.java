/*
 * Result envelope whose payload is a list of ReturnObject items. The field shares the element
 * type's simple name, and toString shows only the list.
 */
package com.pelmenia.app.model.card;

import com.pelmenia.app.model.BizMessage;

import java.util.List;

public class BizReturnObject extends BizMessage {


	private List<ReturnObject> ReturnObject;


	public List<ReturnObject> getReturnObject() {
		return ReturnObject;
	}


	public void setReturnObject(List<ReturnObject> returnObject) {
		ReturnObject = returnObject;
	}


	@Override
	public String toString() {
		return "BizReturnObject{" +
			"ReturnObject=" + ReturnObject +
			'}';
	}
}
