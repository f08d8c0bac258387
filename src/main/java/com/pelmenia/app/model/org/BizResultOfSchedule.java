/*
 * Carries a list of Schedule entries as the payload of a BizMessage reply, next to the success
 * flag, code and message inherited from the parent.
 */
package com.pelmenia.app.model.org;

import com.pelmenia.app.model.BizMessage;

import java.util.List;

public class BizResultOfSchedule extends BizMessage {

	private List<Schedule> ReturnObject;

	public List<Schedule> getReturnObject() {
		return ReturnObject;
	}

	public void setReturnObject(List<Schedule> returnObject) {
		ReturnObject = returnObject;
	}

	@Override
	public String toString() {
		return "BizResultOfSchedule [returnObject=" + ReturnObject
				+ ", isSuccessful=" + IsSuccessful + ", code=" + Code
				+ ", message=" + Message + "]";
	}

}
