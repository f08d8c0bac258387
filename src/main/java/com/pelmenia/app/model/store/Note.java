/*
 * Getter-only holder of one content string, filled by deserialization.
 */
package com.pelmenia.app.model.store;

/**
 * A note on a product.
 */
public class Note {

	private String content;

	public String getContent() {
		return content;
	}
}
