/*
 * Base message type holding one text value, which is set by the constructor.
 */
package com.pelmenia.app.message;

public class Payload {

	private String text;
	public Payload(String text) {
		super();
		this.text = text;
	}


}
