/*
 * Serializable base for result envelopes: a success flag, a code and a message. Subclasses add a
 * typed ReturnObject field and read these three as protected fields.
 */
package com.pelmenia.app.model;

import java.io.Serializable;

public class BizMessage implements Serializable {

	protected boolean IsSuccessful;

	protected String Code;

	protected String Message;


	public boolean isSuccessful() {
		return IsSuccessful;
	}


	public void setIsSuccessful(boolean isSuccessful) {
		this.IsSuccessful = isSuccessful;
	}


	public String getCode() {
		return Code;
	}


	public void setCode(String code) {
		this.Code = code;
	}


	public String getMessage() {
		return Message;
	}


	public void setMessage(String message) {
		this.Message = message;
	}

}
