/*
 * Getter-only pair; both strings are filled by deserialization and start as null.
 */
package com.pelmenia.app.model.conf;

/**
 * One configuration entry: a key and its value.
 */
public class ConfList {

	private String key;
	private String value;

	public String getKey() {
		return key;
	}

	public String getValue() {
		return value;
	}
}
