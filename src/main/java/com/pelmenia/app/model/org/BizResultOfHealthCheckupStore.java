/*
 * Carries a HealthCheckupStorePage as the payload of a BizMessage reply, while the success flag,
 * code and message come from the parent's fields.
 */
package com.pelmenia.app.model.org;

import com.pelmenia.app.model.BizMessage;

/**
 * Function : 机构提供的服务门店
 */
public class BizResultOfHealthCheckupStore extends BizMessage{

	private HealthCheckupStorePage ReturnObject;

	public HealthCheckupStorePage getReturnObject() {
		return ReturnObject;
	}

	public void setReturnObject(HealthCheckupStorePage returnObject) {
		ReturnObject = returnObject;
	}


	@Override
	public String toString() {
		// The inherited status fields follow the payload in the summary.
		return "BizResultOfHealthCheckupStore [ReturnObject=" + ReturnObject
				+ ", isSuccessful=" + IsSuccessful + ", code=" + Code
				+ ", message=" + Message + "]";
	}

}
