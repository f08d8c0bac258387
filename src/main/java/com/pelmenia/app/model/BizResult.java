/*
 * Fields are protected so subclasses share them; nothing here sets them, so they come from
 * deserialization or subclass code.
 */
package com.pelmenia.app.model;

import java.io.Serializable;

/**
 * Result envelope of the camelCase replies: a result code (1 is success) and the server's error
 * text. Subclasses add their own result fields.
 */
public class BizResult implements Serializable {

	protected int code;

	protected String error;

	public int getCode() {
		return code;
	}

	public String getError() {
		return error;
	}

	@Override
	public String toString() {
		// A missing error prints as error='null'.
		return "BizResult{" +
				"code=" + code +
				", error='" + error + '\'' +
				'}';
	}
}
